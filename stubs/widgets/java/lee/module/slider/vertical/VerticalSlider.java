// Stand-in for lee.module.slider's VerticalSlider (lee.module.slider.vertical): a vertical slider
// that holds a value between valueFrom 0 (bottom) and valueTo 100 (top), moves it with touch, and reports
// touch start/stop and value changes to its listeners. Drawn as a track line and a round thumb.
package lee.module.slider.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VerticalSlider extends View {

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(VerticalSlider slider);

        void onStopTrackingTouch(VerticalSlider slider);
    }

    public interface OnChangeListener {
        void onValueChange(VerticalSlider slider, float value, boolean fromUser);
    }

    private final List<OnSliderTouchListener> touchListeners = new ArrayList<>();
    private final List<OnChangeListener> changeListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float valueFrom = 0f;
    private final float valueTo = 100f;
    private float value = 0f;

    public VerticalSlider(Context context) {
        super(context);
    }

    public VerticalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        setValueInternal(value, false);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void addOnSliderTouchListener(OnSliderTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        changeListeners.add(listener);
    }

    private void setValueInternal(float newValue, boolean fromUser) {
        float clamped = Math.max(Math.min(valueFrom, valueTo), Math.min(Math.max(valueFrom, valueTo), newValue));
        if (clamped == value) return;
        value = clamped;
        invalidate();
        for (OnChangeListener l : new ArrayList<>(changeListeners)) l.onValueChange(this, value, fromUser);
    }

    private float valueAt(float y) {
        int top = getPaddingTop();
        int height = getHeight() - top - getPaddingBottom();
        if (height <= 0) return value;
        float fraction = 1f - Math.max(0f, Math.min(1f, (y - top) / height));
        return valueFrom + fraction * (valueTo - valueFrom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                for (OnSliderTouchListener l : new ArrayList<>(touchListeners)) l.onStartTrackingTouch(this);
                setValueInternal(valueAt(event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValueInternal(valueAt(event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValueInternal(valueAt(event.getY()), true);
                for (OnSliderTouchListener l : new ArrayList<>(touchListeners)) l.onStopTrackingTouch(this);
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
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float span = valueTo - valueFrom;
        float fraction = span == 0 ? 0f : (value - valueFrom) / span;
        float y = bottom - fraction * (bottom - top);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, top, x, bottom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(x, y, x, bottom, paint);
        canvas.drawCircle(x, y, 8 * density, paint);
    }
}
