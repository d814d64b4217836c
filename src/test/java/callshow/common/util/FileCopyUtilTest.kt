package callshow.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.rules.TemporaryFolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileCopyUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun copiesToBothTargetsAndFailsWithoutASource() {
        val source = folder.newFile("theme.mp4").apply { writeText("video") }
        val ringtone = File(folder.root, "Ringtones/app-theme.mp4")
        val private = File(folder.root, "private/1.mp4")
        assertTrue(FileCopyUtil.copyFile(source.path, ringtone.path, private.path))
        assertEquals("video", ringtone.readText())
        assertEquals("video", private.readText())

        assertFalse(FileCopyUtil.copyFile(File(folder.root, "none.mp4").path, ringtone.path, ""))
    }
}
