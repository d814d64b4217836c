package callshow.common.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {

    private class Store {
        var lastUpdate: Long by Preference("test_last_update", 0L)
        var cached: String by Preference("test_cached", "")
    }

    @Test
    fun readsDefaultUntilWrittenThenKeepsValueForOtherHolders() {
        val first = Store()
        assertEquals(0L, first.lastUpdate)
        first.lastUpdate = 1234L
        first.cached = "ringtones"
        val second = Store()
        assertEquals(1234L, second.lastUpdate)
        assertEquals("ringtones", second.cached)
    }
}
