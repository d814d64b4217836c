/*
 * Shows a debug row with a title, a value and a copy button whose taps go to
 * CopyItemClickListener, which copies the shown value. bind fills the title and value from the
 * copy item's setting and registers an update listener that refills both, so the row follows later
 * changes to the setting.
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
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

/**
 * @Description : 显示一个前缀，一个实际内容，一个复制按钮的balabala类型的View
 */
public class CopyItemView extends LinearLayout {

    private TextView titleView;
    TextView contentView;
    private TextView buttonView;

    /**
     * Kept from the constructor because the click listener uses it for toasts and copying.
     */
    Context context;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public void bind(DebugModelItemCopyFac.DebugModelItemCopy copy) {
        // The callback re-reads the title and default value each time it fires instead of keeping
        // the strings.
        copy.setUpdateListener(() -> {
            titleView.setText(copy.getIDebugModelItemSetting().showTitle());
            contentView.setText(copy.getIDebugModelItemSetting().defaultValue());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        // The same texts are set directly here so the row shows them right after binding.
        titleView.setText(copy.getIDebugModelItemSetting().showTitle());
        contentView.setText(copy.getIDebugModelItemSetting().defaultValue());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(getContext(), R.layout.view_copy_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        // The button label is produced by StringDecryptor at construction.
        buttonView.setText(StringDecryptor.decrypt("yJe73b6F"));

        buttonView.setOnClickListener(new CopyItemClickListener(this));
    }

}
