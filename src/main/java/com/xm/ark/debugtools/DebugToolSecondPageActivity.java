/*
 * Detail page for one debug model. start packs the model's title and tag into an Intent. onCreate
 * reads them back, fetches the model again from DebugModelRegistry by tag, and adds one row view
 * per sub-item to a vertical container. Each item's type ordinal picks which view class renders it
 * and which subclass the item is cast to. The close icon finishes the page through
 * ExitClickListener.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.List;

public class DebugToolSecondPageActivity extends AppCompatActivity {

    private TextView titleView;

    private ImageView closeButton;

    private LinearLayout itemContainer;

    /**
     * Tag read from the launching Intent; 0 when the extra is missing.
     */
    private long modelTag;
    private DebugModel model;
    private String title;


    /**
     * Only the title and tag travel in the Intent, not the model itself, so the model must already
     * be registered under that tag for the page to show its items.
     */
    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(StringDecryptor.decrypt("XVJRXWlHUURfUw=="), model.showTitle);
        intent.putExtra(StringDecryptor.decrypt("SVZUTVFsVV9XU0FsQllR"), model.getDebugModelTag());
        // A context that is not an Activity, such as the application context, has no task to push
        // onto, so Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_second_page);
        // The key must match the one used in start; a missing extra yields 0L, which then looks up
        // whatever model is registered under tag 0, if any.
        modelTag = getIntent().getLongExtra(StringDecryptor.decrypt("SVZUTVFsVV9XU0FsQllR"), 0L);
        title = getIntent().getStringExtra(StringDecryptor.decrypt("XVJRXWlHUURfUw=="));
        titleView = (TextView) findViewById(R.id.tv_page_title);
        closeButton = (ImageView) findViewById(R.id.iv_exit);
        itemContainer = (LinearLayout) findViewById(R.id.ll_item_container);

        // Falls back to a fixed default title when the extra is absent or empty.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(StringDecryptor.decrypt("xIiu0JiX3pC034+r"));
        } else {
            titleView.setText(title);
        }

        closeButton.setOnClickListener(new ExitClickListener(this));

        // 二级页面逻辑
        model = DebugModelRegistry.getInstance(this).getModel(modelTag);
        // A tag with no registered model leaves the container empty instead of failing.
        if (model != null) {
            List<DebugModelItem> modelItems = model.getDebugModelItems();
            if (modelItems != null && modelItems.size() > 0) {
                // Rows are added in list order, so they appear top to bottom in the order the
                // model lists its items.
                for (DebugModelItem item : modelItems) {
                    // Dispatch relies on the enum ordinal, so reordering the item-type constants
                    // changes which view renders each item. Each cast assumes the item's type and
                    // runtime class agree; otherwise a ClassCastException is thrown. Example: an
                    // item whose type is the constant at ordinal 1 is cast to DebugModelItemEdit
                    // and rendered by EditItemView.
                    int ordinal = item.getItemType().ordinal();
                    switch (ordinal) {
                        case 0:
                            CopyItemView copyItemView = new CopyItemView(this);
                            DebugModelItemCopyFac.DebugModelItemCopy copy = (DebugModelItemCopyFac.DebugModelItemCopy) item;
                            copyItemView.bind(copy);
                            itemContainer.addView(copyItemView);
                            break;
                        case 1:
                            EditItemView editItemView = new EditItemView(this);
                            DebugModelItemEditFac.DebugModelItemEdit edit = (DebugModelItemEditFac.DebugModelItemEdit) item;
                            editItemView.bindItem(edit);
                            itemContainer.addView(editItemView);
                            break;
                        case 2:
                            SwitchItemView switchItemView = new SwitchItemView(this);
                            DebugModelItemSwitchFac.DebugModelItemSwitch s = (DebugModelItemSwitchFac.DebugModelItemSwitch) item;
                            switchItemView.bindItem(s);
                            itemContainer.addView(switchItemView);
                            break;
                        case 3:
                            ChangeItemView changeItemView = new ChangeItemView(this);
                            DebugModelItemChangeFac.DebugModelItemChange change = (DebugModelItemChangeFac.DebugModelItemChange) item;
                            changeItemView.bind(change);
                            itemContainer.addView(changeItemView);
                            break;
                        case 4:
                            ButtonItemView buttonItemView = new ButtonItemView(this);
                            DebugModelItemButtonFac.DebugModelItemButton button = (DebugModelItemButtonFac.DebugModelItemButton) item;
                            buttonItemView.bindButton(button);
                            itemContainer.addView(buttonItemView);
                            break;
                        // Ordinals above 4 are skipped silently and produce no row.
                        default:
                            break;
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
