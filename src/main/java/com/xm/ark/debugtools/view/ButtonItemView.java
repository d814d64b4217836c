/*
 * Shows one debug button as a titled row. The constructor inflates the layout and attaches a
 * ButtonItemClickListener, and bindButton later supplies the item whose title is shown and whose
 * setting receives clicks.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * @Description : 按钮的view
 */
public class ButtonItemView extends LinearLayout  {

    private TextView titleView;

    /**
     * Package-private so the click listener can read it at tap time; rebinding changes what later
     * taps do.
     */
    DebugModelItemButtonFac.DebugModelItemButton modelItem;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_button_item, this);
        titleView = findViewById(R.id.tv_button);

        titleView.setOnClickListener(new ButtonItemClickListener(this));
    }

    /**
     * The button must not be null, since its setting is read at once for the title.
     */
    public void bindButton(DebugModelItemButtonFac.DebugModelItemButton button) {
        modelItem = button;
        titleView.setText(button.getIDebugModelItemSetting().showTitle());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
