/*
 * Displays one editable debug setting as a row with a title, a current-value text and an action
 * button, filled from a DebugModelItemEdit by bindItem. The constructor inflates the layout and
 * wires two listeners. A long press on the content text copies it through copyContent, and a tap
 * on the button opens the edit dialog handled by EditItemView$1. The fields that are not private
 * are shared with that click handler, which reads debugItem and context and writes editDialog and
 * contentView's text.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.EventTracker;

/**
 * 调试面板中可编辑的条目控件
 */
public class EditItemView extends LinearLayout {

    /**
     * Stores the constructor's context for the click handler and the toast.
     */
    Context                                    context;
    private TextView                           titleView;
    TextView                                   contentView;
    private TextView                           buttonView;
    DebugModelItemEditFac.DebugModelItemEdit   debugItem;
    /**
     * Null until the first button tap, then created once and reused.
     */
    EditItemDialog                             editDialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_edit_item, this);

        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);

        contentView.setOnLongClickListener(new LongClickListener(EditItemView.this));

        buttonView.setOnClickListener(new EditItemView$1(this));
    }

    /**
     * Call this before the button is tapped, because the click handler casts and reads debugItem's
     * setting. Each call replaces the item but leaves in place any editDialog already created for
     * an earlier item.
     */
    public void bindItem(DebugModelItemEditFac.DebugModelItemEdit debugItem)  {
        this.debugItem = debugItem;
        titleView.setText(debugItem.getIDebugModelItemSetting().showTitle());

        contentView.setText(debugItem.getIDebugModelItemSetting().defaultValue());
        buttonView.setText(debugItem.getIDebugModelItemSetting().rightButtonShow());

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Copies the current content text through EventTracker.copyText and shows a short toast.
     * Nothing is copied when getText returns null. The false result is not used by
     * LongClickListener, which returns its own false.
     */
    public boolean copyContent(View view) {
        CharSequence charSequence = contentView.getText();
        if (charSequence != null) {
            EventTracker.copyText(getContext(), charSequence.toString());
            Toast.makeText(context, StringDecryptor.decrypt("yJe73b6F3rij06es"), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
