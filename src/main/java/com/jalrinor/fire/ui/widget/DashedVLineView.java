/*
 * Draws one vertical dashed line along the full height at the horizontal middle, using a stroke
 * paint set up once in init.
 */
package com.jalrinor.fire.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.waygoo.widget.Utils;

/**
 * 竖直虚线View
 */
public class DashedVLineView extends View {

    private Paint paint;

    public DashedVLineView(Context context) {
        super(context);

        init();
    }

    public DashedVLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // px is 1dp in pixels and sets both the stroke width and the two dash intervals, so at
        // density 2 the line is 2 px thick with 4 px dashes and 4 px gaps.
        int px = Utils.dp2px(getContext(), 1);
        paint = new Paint();
        paint.setColor(Color.parseColor("#91222E"));
        paint.setStrokeWidth(px);
        paint.setStyle(Paint.Style.STROKE);
        //设置虚线
        paint.setPathEffect(new DashPathEffect(new float[]{2 * px, 2 * px}, 0));   //通过Dash..绘制虚线   前者为实线长度，后者为空白长度。
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division, so with an odd width the line sits half a pixel left
        // of the true center.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
    }

}
