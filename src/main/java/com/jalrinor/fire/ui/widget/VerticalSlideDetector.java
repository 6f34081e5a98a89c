/*
 * Turns vertical finger drags into discrete up or down steps, where one step is a hundredth of the
 * view height. onSizeChanged sets the step size. onTouchEvent adds up the movement between events
 * and reports whole steps to an OnSlideListener, and the start and stop callbacks bracket each
 * gesture.
 */
package com.jalrinor.fire.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSlideDetector extends View {
    private float lastY;
    private float accumulatedDistance = 0f;
    private OnSlideListener onSlideListener;
    private float totalHeight; // 整个View的高度
    private float stepSize; //每次跳跃的距离

    public VerticalSlideDetector(Context context) {
        super(context);
    }

    public VerticalSlideDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSlideDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.totalHeight = h;
        // For example, a view 500 px tall gives a 5 px step, so dragging across the full height
        // yields 100 steps.
        this.stepSize = this.totalHeight / 100.f;
        Log.e("tag", "onSizeChanged: "+ totalHeight );
        Log.e("tag", "onSizeChanged: "+ stepSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                accumulatedDistance = 0;
                if (onSlideListener != null) {
                    onSlideListener.onStartTrackingTouch();
                }
                // Returning true on ACTION_DOWN is what lets the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                float deltaY = lastY - currentY; // 向上滑动为正
                accumulatedDistance += deltaY;
                // Only whole steps are reported. For example, accumulatedDistance -12.5 with a
                // step of 5 casts to -2 and is reported as slideUp false with 2 steps.
                if (Math.abs(accumulatedDistance) >= stepSize) {
                    // 计算需要移动的步数
                    int steps = (int) (accumulatedDistance / stepSize);

                    boolean slideUp = accumulatedDistance > 0; // 根据 accumulatedDistance 的正负确定 slideUp
                    Log.e("tag", "onSlide: " + slideUp + ",ss:" + steps);
                    if (onSlideListener != null) {
                        onSlideListener.onSlide(slideUp, Math.abs(steps));
                    }
                    // 减去已经处理的距离
                    accumulatedDistance %= stepSize;
                }
                // Java's % keeps the sign of the dividend, so the -12.5 case carries -2.5 into the
                // next move. lastY advances on every event, so each bit of distance is counted
                // once.
                lastY = currentY;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any leftover distance below one step is dropped when the gesture ends.
                accumulatedDistance = 0;
                if (onSlideListener != null) {
                    onSlideListener.onStopTrackingTouch();
                }
                return true;
        }
        // All other actions are consumed as well.
        return true;
    }

    public interface OnSlideListener {
        void onSlide(boolean slideUp, int steps);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }
}
