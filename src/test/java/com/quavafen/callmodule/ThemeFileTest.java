package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.quavafen.callmodule.data.repository.CallShowRepository;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** Fetching a theme's file (for the call show, the ringtone, the wallpaper): copied whole, or nothing at all. */
public class ThemeFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aFileThatCannotBeHadLeavesNoPartOfIt() throws Exception {
        File source = tmp.newFile("theme.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File target = new File(tmp.getRoot(), "set/current.mp4");
        CallShowRepository repository = new CallShowRepository();

        File saved = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.downThemeVideo(source.getPath(), target.getPath()), cont));
        assertEquals(3, saved.length());

        File missing = new File(tmp.getRoot(), "set/missing.mp4");
        File none = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.downThemeVideo("http://127.0.0.1:9/none.mp4", missing.getPath()), cont));
        assertNull(none);
        assertFalse(missing.exists());
        assertFalse(new File(missing.getPath() + ".part").exists());
    }
}
