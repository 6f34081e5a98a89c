/*
 * Draws a red crosshair whose position follows two tilt angles passed to updateOrientation. That
 * method turns the angles into fractions of 90 degrees, zeroes tiny values and requests a redraw.
 * onDraw then shifts the cross from the view center by those fractions of half the view size and
 * clamps it inside the bounds.
 */
package com.jalrinor.fire.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import me.jessyan.autosize.AutoSizeConfig;

public class CrossView extends View {
    private Paint paint;
    private float pitch = 0;
    private float roll = 0;
    public float CROSS_SIZE_DP = 41;
    private float CROSS_WIDTH = 1.5f;

    public CrossView(Context context) {
        super(context);
        init();
    }

    public CrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrossView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        final float density = AutoSizeConfig.getInstance().getApplication()
                .getResources().getDisplayMetrics().density;
        // Rounds the dp stroke width to pixels using the application density; for example, 1.5 at
        // density 2 gives 3.5, truncated to 3.
        int compatibilityStrokeWidth = (int) (CROSS_WIDTH * density + 0.5f);
        paint.setStrokeWidth(compatibilityStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // CROSS_SIZE_DP is read on every draw, so a change to that public field shows at the next
        // redraw, while CROSS_WIDTH only matters in init.
        int crossSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                CROSS_SIZE_DP,
                getResources().getDisplayMetrics()
        );

        // 计算十字交点的初始位置（居中）
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 根据偏移量调整交点位置
        // 注意：为了让十字移动方向更直观，我们反转x轴的偏移方向
        int offsetX = (int) (roll * getWidth() / 2);
        int offsetY = (int) (pitch * getHeight() / 2);

        // 计算新的十字交点位置，确保不超出边界
        int crossX = Math.max(0, Math.min(getWidth() - crossSizePx,
                centerX - offsetX - crossSizePx / 2));
        // Clamping keeps the whole cross inside the view. With width 400, size 82 and roll 0.5,
        // offsetX is 100 and crossX is 200 - 100 - 41 = 59. Roll 1 gives -41, which is clamped to
        // 0.
        int crossY = Math.max(0, Math.min(getHeight() - crossSizePx,
                centerY + offsetY - crossSizePx / 2));

        // 绘制竖线
        canvas.drawLine(
                crossX + crossSizePx / 2,
                crossY,
                crossX + crossSizePx / 2,
                crossY + crossSizePx,
                paint
        );

        // 绘制横线
        canvas.drawLine(
                crossX,
                crossY + crossSizePx / 2,
                crossX + crossSizePx,
                crossY + crossSizePx / 2,
                paint
        );
    }

    public void updateOrientation(float pitchAngle, float rollAngle) {
        // 将角度转换为标准化的偏移量（以90度为满偏）
        this.pitch = pitchAngle / 90;
        this.roll = rollAngle / 90;

        // 添加偏移量阈值，避免微小振动
        if (Math.abs(pitch) < 0.01) pitch = 0;
        if (Math.abs(roll) < 0.01) roll = 0;

        // 触发重绘
        invalidate();
    }
}
