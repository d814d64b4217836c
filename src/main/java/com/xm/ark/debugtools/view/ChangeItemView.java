/*
 * Shows a debug row with a title, a current value and a change button. The constructor inflates
 * the layout and wires the button to a ChangeItemClickListener, and bind then fills the title and
 * value from the item's setting. The listener reads modelItem and writes contentView and dialog
 * directly.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;

/**
 * @Description : 显示一个前缀，一个实际内容，一个改变按钮的balabala类型的View
 */
public class ChangeItemView extends LinearLayout {

    private TextView titleView;
    TextView contentView;
    private TextView buttonView;

    /**
     * Set by bind; a tap on the button before that has no setting to build a dialog from.
     */
    DebugModelItemChangeFac.DebugModelItemChange modelItem;

    /**
     * Created lazily by the click listener on the first tap and kept for later taps.
     */
    SelectDialog dialog;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public void bind(DebugModelItemChangeFac.DebugModelItemChange modelItem) {
        this.modelItem = modelItem;
        DebugModelItemChangeFac.DebugModelItemChange.ISettingChange setting = modelItem.getIDebugModelItemSetting();
        titleView.setText(setting.showTitle());
        // The row starts with defaultChange, while the dialog starts from defaultValue.
        contentView.setText(setting.defaultChange());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_change_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        // The button label is produced by StringDecryptor at construction.
        buttonView.setText(StringDecryptor.decrypt("yLux3ruR"));

        buttonView.setOnClickListener(new ChangeItemClickListener(this));
    }

}
