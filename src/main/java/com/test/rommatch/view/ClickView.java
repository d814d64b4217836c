/*
 * Draws a filled, anti-aliased circle centred in the view, as large as fits inside it; each
 * constructor sets up the shared Paint once, so onDraw only reads it.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;

public class ClickView extends View {

    private Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }


    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(StringDecryptor.decrypt("")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The radius is half the smaller side, using integer division: a 100 by 60 view gives r =
        // 30 centred at (50, 30), touching top and bottom with 20 pixels spare on each side.
        int r = width < height ?
                width / 2 : height / 2;
        canvas.drawCircle(width / 2 , height / 2 ,r, paint) ;

    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //super(context,attributeSet)这个构造函数必须要写,否则该类不能在xml文件中使用
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
