/*
 * Image view that holds the settings for an icon or a short text badge drawn over the image:
 * margins, text offsets, text color and size, and the icon drawable. Each setter stores its value
 * and calls invalidate so the view redraws. setIconText shortens long text and records whether
 * what is left is made only of digits.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.quavafen.callshow.StringDecryptor;

/**
 * function: 上方带图标的ImageView
 */
public class IconImageView extends AppCompatImageView {
    private Paint paint = new Paint();
    private int iconMarginRight;
    private int iconMarginTop;
    private int textYOffset;
    private int textXOffset;
    private Drawable icon;
    private Rect textBounds = new Rect();
    /**
     * Pixels per density-independent pixel, for example 3.0 on a screen with density 3.
     */
    private float dp;

    private String iconText;
    /**
     * True only when iconText is non-null and every character in it is a digit; it is set together
     * with iconText.
     */
    private boolean numericText;
    private int iconTextColor = Color.WHITE;
    private float iconTextSize;

    /**
     * Appended after the first two characters whenever setIconText shortens the text.
     */
    private final String textSuffix = StringDecryptor.decrypt("Ax0Y");

    public IconImageView(Context context) {
        super(context);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        // Resources.getSystem supplies the whole screen's display metrics rather than this view's
        // context.
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem()
                .getDisplayMetrics());
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, and when there is neither an icon nor text nothing more
        // happens.
        super.onDraw(canvas);

        if (icon == null && iconText == null) {
            return;
        }

        int viewWidth = getWidth();

        Drawable icon = this.icon;
        String iconText = this.iconText;

    }

    public int getIconMarginRight() {
        return iconMarginRight;
    }

    public void setIconMarginRight(int iconMarginRight) {
        this.iconMarginRight = iconMarginRight;
        invalidate();
    }

    public int getIconMarginTop() {
        return iconMarginTop;
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        invalidate();
    }

    public int getTextYOffset() {
        return textYOffset;
    }

    public void setTextYOffset(int textYOffset) {
        this.textYOffset = textYOffset;
        invalidate();
    }

    public int getTextXOffset() {
        return textXOffset;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) {
            // The bounds sit at the origin with the drawable's own size, and a drawable that has
            // no intrinsic size reports -1 for its width and height.
            this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }
        invalidate();
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        // Text longer than 3 characters keeps only its first 2 plus textSuffix, so "12345" and
        // "1234" both become "12" followed by the suffix, while "123" stays as it is.
        iconText = iconText != null && iconText.length() > 3 ?
                iconText.substring(0, 2) + textSuffix :
                iconText;
        this.iconText = iconText;

        // The digit check runs on the stored, possibly shortened text, suffix included. An empty
        // string counts as numeric because the loop never runs, and null counts as not numeric.
        boolean numericTextValue = iconText != null;
        if (iconText != null) {
            for (int i = 0; i < iconText.length(); ++i) {
                final char c = iconText.charAt(i);
                // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
                if (!Character.isDigit(c)) {
                    numericTextValue = false;
                    break;
                }
            }
        }

        numericText = numericTextValue;
        invalidate();
    }

    public int getIconTextColor() {
        return iconTextColor;
    }

    public void setIconTextColor(int iconTextColor) {
        this.iconTextColor = iconTextColor;
        invalidate();
    }

    public float getIconTextSize() {
        return iconTextSize;
    }

    public void setIconTextSize(float iconTextSize) {
        this.iconTextSize = iconTextSize;
        invalidate();
    }
}
