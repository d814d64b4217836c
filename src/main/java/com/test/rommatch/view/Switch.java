package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The switch the permission guides draw (a settings-page look-alike): a rounded track with a round
 * thumb at the left (off) or right (on), in the colours the guide gives.
 */
public class Switch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int trackOffColor = Color.parseColor("#D6DAE1");
    private int trackOnColor = Color.parseColor("#5D40F9");
    private int thumbOffColor = Color.WHITE;
    private int thumbOnColor = Color.WHITE;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    /** Track colour off and on, thumb colour off and on. */
    public void setColors(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        trackOffColor = trackOff;
        trackOnColor = trackOn;
        thumbOffColor = thumbOff;
        thumbOnColor = thumbOn;
        invalidate();
    }

    /** The same four colours, as the guides' style gives them. */
    public void setStyle(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        setColors(trackOff, trackOn, thumbOff, thumbOn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        float radius = h / 2 - h / 12;
        paint.setColor(checked ? thumbOnColor : thumbOffColor);
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
