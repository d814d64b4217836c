package callshow.common.util.ext

import java.util.Calendar

/** The time in millis at 00:00:00.000 of the day that [calendar] is on (the calendar is not changed). */
fun startOfDayMillis(calendar: Calendar): Long {
    val day = calendar.clone() as Calendar
    day.set(Calendar.HOUR_OF_DAY, 0)
    day.set(Calendar.MINUTE, 0)
    day.set(Calendar.SECOND, 0)
    day.set(Calendar.MILLISECOND, 0)
    return day.timeInMillis
}
