package callshow.common.util;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceTest {

    private static final KProperty<?> PROPERTY =
            new MutablePropertyReference0Impl(PreferenceTest.class, "lastUpdate", "getLastUpdate()J", 0);

    @Test
    public void readsDefaultUntilWrittenThenOtherHoldersReadTheValue() {
        Preference<Long> first = new Preference<>("test_last_update", 0L);
        assertEquals(0L, (long) first.getValue(this, PROPERTY));
        first.setValue(this, PROPERTY, 1234L);

        Preference<Long> second = new Preference<>("test_last_update", 0L);
        assertEquals(1234L, (long) second.getValue(this, PROPERTY));
        Preference<String> other = new Preference<>("test_cached", "");
        assertEquals("", other.getValue(this, PROPERTY));
    }
}
