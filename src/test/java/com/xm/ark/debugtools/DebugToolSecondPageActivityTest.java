package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.view.EditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A debug model's items show as rows on the second debug page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DebugToolSecondPageActivityTest {

    @Test
    public void editItemOfModelShowsAsRow() {
        Application app = RuntimeEnvironment.getApplication();
        DebugModel model = DebugModel.newDebugModel(app, "Ad config");
        DebugModelItemEditFac.DebugModelItemEdit item = new DebugModelItemEditFac.DebugModelItemEdit();
        item.setIDebugModelItemSetting(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                "42", "Save", "Position id", "Position") {
            @Override
            public boolean onChangeValue(Context context, String value) {
                return true;
            }
        });
        model.appendItem(item);

        DebugToolSecondPageActivity.start(app, model);
        Intent started = shadowOf(app).getNextStartedActivity();
        DebugToolSecondPageActivity page = Robolectric.buildActivity(DebugToolSecondPageActivity.class, started).setup().get();

        assertEquals("Ad config", ((TextView) page.findViewById(R.id.tv_page_title)).getText().toString());
        LinearLayout rows = page.findViewById(R.id.ll_item_container);
        assertEquals(1, rows.getChildCount());
        assertTrue(rows.getChildAt(0) instanceof EditItemView);
        assertEquals("42", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_content)).getText().toString());
    }
}
