/*
 * Displays one boolean debug setting as a row with a title and an on/off icon, filled from a
 * DebugModelItemSwitch by bindItem. The constructor inflates the layout and attaches
 * SwitchItemView$1 to the whole switch container, so a tap anywhere in that container toggles the
 * switch. The fields that are not private let that handler read the bound item and context and
 * update switchOn and the icon.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * 调试面板中的开关条目控件
 */
public class SwitchItemView extends LinearLayout {

    Context                        context;
    private LinearLayout           switchContainer;
    private TextView               titleView;
    ImageView                      iconView;
    DebugModelItemSwitchFac.DebugModelItemSwitch debugItem;
    /**
     * Holds the view's own copy of the switch state. bindItem sets it from the setting's default,
     * and each allowed tap flips it. It mirrors the icon rather than re-reading the setting.
     */
    boolean                        switchOn;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_switch_item, this);

        switchContainer = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        iconView = findViewById(R.id.iv_item_button);

        switchContainer.setOnClickListener(new SwitchItemView$1(this));
    }

    /**
     * Call this before the first tap, since the click handler reads debugItem. Rebinding resets
     * switchOn and the icon to the new item's default value.
     */
    public void bindItem(DebugModelItemSwitchFac.DebugModelItemSwitch debugItem)  {
        this.debugItem = debugItem;
        titleView.setText(debugItem.getIDebugModelItemSetting().showTitle());
        switchOn = debugItem.getIDebugModelItemSetting().defaultValue();
        // A default of true selects icon_switch_open and false selects icon_switch_close, the same
        // drawables the click handler uses.
        iconView.setImageDrawable(switchOn ? (context.getResources().getDrawable(R.drawable.icon_switch_open))
                : (context.getResources().getDrawable(R.drawable.icon_switch_close)));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
