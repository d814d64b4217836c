/*
 * A ConstraintLayout that draws its content clipped to a rounded rectangle. Corner radii come from
 * RoundImageView styleable attributes in the constructor, or from setAutoCircle or setCusCorner.
 * onSizeChanged turns the chosen radii into clipPath for the current size. draw then masks all
 * drawing, children included, with that path through two layers. The setters only record a choice,
 * so they take effect at the next size change.
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvarix.wxshow.R;

import org.jetbrains.annotations.NotNull;

public class RoundConstraintLayout extends ConstraintLayout {
    float radius, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    /**
     * Eight values: an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private float[] radii;

    private RectF rect;
    //Canvas的剪切路径
    private Path clipPath;
    private final Paint layerPaint = new Paint();
    private final Paint maskPaint = new Paint();


    public RoundConstraintLayout(@NonNull @NotNull Context context) {
        this(context, null);

    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer holds the black mask path. The inner layer uses layerPaint's SRC_IN
        // mode, so when restore merges it into the mask layer, only pixels inside clipPath keep
        // what super.draw painted.
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        //Draw the mask
        canvas.drawPath(clipPath, maskPaint);
        //设置Xfermode
        canvas.saveLayer(rect, layerPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        rect.set(0, 0, w, h);
        // autoCircle takes precedence over useCusCorner. With neither set, radii keeps the
        // attribute values from the constructor. Example: w = 200 gives r = 100 on every corner,
        // which is a circle when h is also 200.
        if (autoCircle) {
            int r = w / 2;
            radii = new float[]{r, r, r, r, r, r, r, r};
        } else if (useCusCorner) {
            radii = new float[]{cusTopLeftRadius, cusTopLeftRadius,
                    cusTopRightRadius, cusTopRightRadius,
                    cusBottomRightRadius, cusBottomRightRadius,
                    cusBottomLeftRadius, cusBottomLeftRadius};
        }
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    private boolean autoCircle = false;

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
    }

    private boolean useCusCorner = false;
    private int cusTopLeftRadius;
    private int cusTopRightRadius;
    private int cusBottomRightRadius;
    private int cusBottomLeftRadius;

    /**
     * Sets one radius for all four corners and switches onSizeChanged to those values.
     */
    public void setCusCorner(int cornerRadius) {
        useCusCorner = true;
        useCusCorner = true;

        cusBottomLeftRadius = cornerRadius;
        cusTopLeftRadius = cornerRadius;
        cusTopRightRadius = cornerRadius;
        cusBottomRightRadius = cornerRadius;
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Each corner defaults to imgRadius when its own attribute is missing, and imgRadius
        // defaults to 0, which gives square corners.
        radius = array.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        topLeftRadius = array.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = array.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomRightRadius = array.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        array.recycle();


        clipPath = new Path();
        rect = new RectF();
        radii = new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        //初始化Paint
        layerPaint.setAntiAlias(true);
        layerPaint.setDither(true);
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(Color.BLACK);

        cusBottomRightRadius = 0;
        cusTopRightRadius = 0;
        cusBottomLeftRadius = 0;
        cusTopLeftRadius = 0;

    }
}
