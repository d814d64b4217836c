package callshow.common.util.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimeTest {

    @Test
    fun startOfDayIsMidnightOfTheSameDayAndLeavesTheCalendar() {
        val calendar = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5, 17, 42, 9) }
        val before = calendar.timeInMillis
        val expected = Calendar.getInstance().apply {
            clear()
            set(2026, Calendar.MARCH, 5, 0, 0, 0)
        }.timeInMillis
        assertEquals(expected, startOfDayMillis(calendar))
        assertEquals(before, calendar.timeInMillis)
    }
}
