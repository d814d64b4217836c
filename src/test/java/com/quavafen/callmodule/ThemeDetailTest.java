package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.ui.activity.ThemeDetailAct;
import com.quavafen.callmodule.vm.ThemeListViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Job: the theme detail page shows the theme opened. (Setting it as the call show stores it in ObjectBox, which has no
 * native library on Linux Arm: that part is blocked here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsTheOpenedTheme() throws Exception {
        File picture = tmp.newFile("cover.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ThemeData theme = new ThemeData();
        theme.setId("1001");
        theme.setTitle("Blue");
        theme.setType(1);
        theme.setDetailCoverUrl(picture.getPath());
        ThemeListViewModel.wallpaperThemes.clear();
        ThemeListViewModel.wallpaperThemes.add(theme);

        ThemeDetailAct page = Robolectric.buildActivity(ThemeDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeDetailAct.class)).setup().get();
        CallModuleHost.pass(500);
        RecyclerView list = page.findViewById(R.id.p4_theme_show_list);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        assertEquals("Blue", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_video_item_title)).getText().toString());
    }
}
