// Stand-in for com.waygoo.widget.VerticalRangeSeekBar: the project only lays it out (activity_map), so it
// is a vertical two-thumb range bar over 0..100 that moves the nearer thumb with touch. Drawn as a track
// line, the selected span and two round thumbs.
package com.waygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalRangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min = 0f;
    private final float max = 100f;
    private float low = 0f;
    private float high = 100f;
    private boolean movingLow;

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void update(float newLow, float newHigh) {
        float l = clamp(Math.min(newLow, newHigh));
        float h = clamp(Math.max(newLow, newHigh));
        if (l == low && h == high) return;
        low = l;
        high = h;
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float valueAt(float y) {
        int top = getPaddingTop();
        int height = getHeight() - top - getPaddingBottom();
        if (height <= 0) return low;
        float fraction = 1f - Math.max(0f, Math.min(1f, (y - top) / height));
        return min + fraction * (max - min);
    }

    private float yOf(float v) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float fraction = max == min ? 0f : (v - min) / (max - min);
        return bottom - fraction * (bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float v = valueAt(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                movingLow = Math.abs(v - low) <= Math.abs(v - high);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (movingLow) update(Math.min(v, high), high);
                else update(low, Math.max(v, low));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, yOf(max), x, yOf(min), paint);
        paint.setColor(Color.WHITE);
        float yLow = yOf(low);
        float yHigh = yOf(high);
        canvas.drawLine(x, yHigh, x, yLow, paint);
        canvas.drawCircle(x, yLow, 8 * density, paint);
        canvas.drawCircle(x, yHigh, 8 * density, paint);
    }
}
