package callshow.common.util.ext;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeTest {

    @Test
    public void startOfDayIsMidnightOfTheSameDayAndLeavesTheCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 5, 17, 42, 9);
        long before = calendar.getTimeInMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(2026, Calendar.MARCH, 5, 0, 0, 0);
        assertEquals(midnight.getTimeInMillis(), TimeKt.startOfDayMillis(calendar));
        assertEquals(before, calendar.getTimeInMillis());
    }
}
