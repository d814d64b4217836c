/*
 * Settings row that inflates a layout holding a title, description, content text, icon, arrow and
 * switch, then applies the SettingItemSwitchView XML attributes to them. Text colors taken from
 * attributes are kept in fields so setEnabled can swap between them and the disabled color later.
 * Row clicks are wrapped so the switch flips first, the caller's listener runs next, and the click
 * is then reported to the Sensors Data tracker. The text and icon setters make their target view
 * visible before updating it.
 */
package com.quavafen.callmodule.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;

/**
 * @des 开关
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class SettingItemSwitchView extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvDes;
    private TextView mTvContent;
    private Switch mSwitch;
    private ImageView mIvIcon;
    private ImageView mIvArrow;
    /**
     * Defaults decoded at construction and overwritten by matching attributes in init; setEnabled
     * reads mTitleColor, mContentColor and mDisabledColor.
     */
    private int mTitleColor = Color.parseColor(StringDecryptor.decrypt(""));
    /**
     * Sizes are held as dp numbers and passed to setTextSize, which treats a plain number as sp.
     */
    private int mTitleSize = 14;
    private int mDesColor = Color.parseColor(StringDecryptor.decrypt(""));
    private int mDesSize = 13;
    private int mContentColor = Color.parseColor(StringDecryptor.decrypt(""));
    private int mDisabledColor = Color.parseColor(StringDecryptor.decrypt(""));
    private int mContentSize = 14;

    @SuppressLint("NonConstantResourceId")
    private void init(Context context, AttributeSet attr) {
        // Every constructor reaches this through the three-argument one, so each instance inflates
        // its layout once.
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.SettingItemSwitchView);
        if (typedArray == null) {
            return;
        }
        // Inflated without a root, so the layout's own root params are not applied; addView
        // supplies match-parent params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.setting_item_switch_view, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Every setter and getter dereferences these fields without a null check, so each id must
        // exist in the inflated layout.
        mTvTitle = view.findViewById(R.id.tv_coin_tip);
        mTvDes = view.findViewById(R.id.tv_des);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mIvArrow = view.findViewById(R.id.iv_right_arrow);
        mSwitch = view.findViewById(R.id.switch_btn);
        mSwitch.setColor(
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));
        // getIndexCount and getIndex visit only attributes actually present, so absent ones keep
        // the layout's defaults; with no attributes the loop does nothing.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.SettingItemSwitchView_item_title) {
                String title = typedArray.getString(index);
                // Empty text is skipped, leaving the view at whatever visibility the layout gives
                // it.
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                    mTvTitle.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.SettingItemSwitchView_title_color) {
                // -1 is the fallback marking that no color was given.
                int color = typedArray.getColor(index, -1);
                if (color != -1) {
                    mTitleColor = color;
                    mTvTitle.setTextColor(color);
                }
            } else if (index == R.styleable.SettingItemSwitchView_disabled_color) {
                // Only stored here; it shows when setEnabled(false) is called.
                int color = typedArray.getColor(index, -1);
                if (color != -1) {
                    mDisabledColor = color;
                }
            } else if (index == R.styleable.SettingItemSwitchView_title_size) {
                int size = typedArray.getDimensionPixelSize(index, -1);
                if (size != -1) {
                    // Pixel size converted back to dp, e.g. 42 px at density 3 becomes 14 and is
                    // applied as 14 sp; the int cast drops fractions.
                    mTitleSize = (int) SizeUtils.px2dp(size);
                    mTvTitle.setTextSize(mTitleSize);
                }
            } else if (index == R.styleable.SettingItemSwitchView_item_des) {
                String des = typedArray.getString(index);
                if (!TextUtils.isEmpty(des)) {
                    mTvDes.setText(des);
                    mTvDes.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.SettingItemSwitchView_des_color) {
                int color = typedArray.getColor(index, -1);
                if (color != -1) {
                    mDesColor = color;
                    mTvDes.setTextColor(color);
                }
            } else if (index == R.styleable.SettingItemSwitchView_des_size) {
                int size = typedArray.getDimensionPixelSize(index, -1);
                if (size != -1) {
                    mDesSize = (int) SizeUtils.px2dp(size);
                    mTvDes.setTextSize(mDesSize);
                }
            } else if (index == R.styleable.SettingItemSwitchView_item_content) {
                String content = typedArray.getString(index);
                if (!TextUtils.isEmpty(content)) {
                    mTvContent.setText(content);
                    mTvContent.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.SettingItemSwitchView_content_color) {
                int color = typedArray.getColor(index, -1);
                if (color != -1) {
                    mContentColor = color;
                    mTvContent.setTextColor(color);
                }
            } else if (index == R.styleable.SettingItemSwitchView_content_size) {
                int size = typedArray.getDimensionPixelSize(index, -1);
                if (size != -1) {
                    mContentSize = (int) SizeUtils.px2dp(size);
                    mTvContent.setTextSize(mContentSize);
                }
            } else if (index == R.styleable.SettingItemSwitchView_item_icon) {
                int iconId = typedArray.getResourceId(index, -1);
                if (iconId != -1) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    mIvIcon.setImageResource(iconId);
                }
            } else if (index == R.styleable.SettingItemSwitchView_show_switch) {
                // These booleans can also hide the switch or arrow, unlike the text attributes,
                // which only ever make views visible.
                boolean showSwitch = typedArray.getBoolean(index, false);
                mSwitch.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
            } else if (index == R.styleable.SettingItemSwitchView_show_arrow) {
                boolean showArrow = typedArray.getBoolean(index, false);
                mIvArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
            } else if (index == R.styleable.SettingItemSwitchView_checked) {
                boolean isChecked = typedArray.getBoolean(index, false);
                mSwitch.setChecked(isChecked);
            }
        }

        // Releases the attribute array; nothing may be read from it afterward.
        typedArray.recycle();
    }

    public SettingItemSwitchView(Context context) {
        this(context, null);
    }

    public SettingItemSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        for (int i = 0; i < 10; i++) {}
    }

    public void setChecked(boolean isChecked) {
        // Forces the switch visible even when show_switch hid it.
        mSwitch.setVisibility(View.VISIBLE);
        mSwitch.setChecked(isChecked);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Shows the content view even when the text is empty or null.
     */
    public void setContent(CharSequence content) {
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDes(CharSequence des) {
        mTvDes.setVisibility(View.VISIBLE);
        mTvDes.setText(des);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only title and content change color; the description keeps its color either way. Colors
        // come from the fields, so a color set in XML returns on re-enable.
        if (enabled) {
            mTvTitle.setTextColor(mTitleColor);
            mTvContent.setTextColor(mContentColor);
        } else {
            mTvTitle.setTextColor(mDisabledColor);
            mTvContent.setTextColor(mDisabledColor);
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setIcon(int iconRes) {
        mIvIcon.setVisibility(View.VISIBLE);
        mIvIcon.setImageResource(iconRes);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // A wrapper is installed even for a null listener, so the row stays clickable and still
        // flips the switch.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                boolean isSelected = mSwitch.isChecked();
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Flipping before the caller's listener means isChecked() inside the callback sees
                // the new state, e.g. a checked row reports false.
                mSwitch.setChecked(!isSelected);

                if (listener != null) {
                    listener.onClick(view);
                }
                // Reports the click to the Sensors Data auto-tracker after the caller's listener
                // has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isChecked() {
        // Reads the switch directly, so it reflects flips made by row clicks.
        boolean checked = mSwitch.isChecked();
        for (int i = 0; i < 10; i++) {}
        return checked;
    }

    public CharSequence getContent() {
        // Returns the text as shown, whether it came from item_content or a setter.
        CharSequence text = mTvContent.getText();
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    public CharSequence getDes() {
        CharSequence text = mTvDes.getText();
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    public CharSequence getTitle() {
        CharSequence text =  mTvTitle.getText();
        for (int i = 0; i < 10; i++) {}
        return text;
    }

    public void setContent(CharSequence content, boolean isDot) {
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
        // The red point goes left of the content text with 4 dp padding; with isDot false, any
        // drawable set earlier stays in place.
        if (isDot) {
            mTvContent.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.mine_item_red_point),
                    null,
                    null,
                    null);
            mTvContent.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void setTitle(CharSequence title, boolean isDot) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        // Like the content variant, but the red point sits right of the title with 2 dp padding.
        if (isDot) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.mine_item_red_point),
                    null);
            mTvTitle.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
