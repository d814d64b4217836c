package callshow.common.util;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCopyUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void copiesToBothTargetsAndFailsWithoutASource() throws Exception {
        File source = folder.newFile("theme.mp4");
        Files.write(source.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        File ringtone = new File(folder.getRoot(), "Ringtones/app-theme.mp4");
        File privateCopy = new File(folder.getRoot(), "private/1.mp4");
        assertTrue(FileCopyUtil.copyFile(source.getPath(), ringtone.getPath(), privateCopy.getPath()));
        assertEquals("video", read(ringtone));
        assertEquals("video", read(privateCopy));

        assertFalse(FileCopyUtil.copyFile(new File(folder.getRoot(), "none.mp4").getPath(), ringtone.getPath(), ""));
    }
}
