package callshow.common.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallShowIntentUtilTest {

    @Test
    fun startsAPageFromANonActivityContextInANewTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, Activity::class.java)
        assertTrue(CallShowIntentUtil.startActivity(app, intent))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
