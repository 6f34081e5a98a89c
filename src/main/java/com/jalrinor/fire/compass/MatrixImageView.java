/*
 * Lets the user move, scale and rotate a picture over its view by touch, with all placement held
 * in one Matrix that the MATRIX scale type applies. fit resets that matrix to centre the drawable
 * whenever the drawable or the view size changes, so a new picture or a resize discards earlier
 * adjustments. onTouchEvent picks a gesture mode from where the first finger lands. Each later
 * move then composes a translate, scale or rotate about the picture's mapped centre or the two
 * fingers' midpoint. onDraw maps the drawable's corners through the same matrix to draw the frame
 * and dots, so the dots are drawn where the touch code tests for them.
 */
package com.jalrinor.fire.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrinor.fire.R;

/**
 * The compass picture laid over the camera view, which the user fits to the scene: drag to move,
 * the dot on the lower right corner scales, the dot on the upper right corner rotates, two fingers
 * do both. A frame (fcFrameColor, fcLineWidth) is drawn round the picture with the two dots
 * (fcRotateDotRadius, fcScaleDotRadius). A new picture starts centred and fitted in the view.
 */
public class MatrixImageView extends AppCompatImageView {
    /**
     * mode holds one of these from a down event until any pointer lifts.
     */
    private static final int NONE = 0, DRAG = 1, SCALE = 2, ROTATE = 3, PINCH = 4;

    private Matrix matrix;
    private Paint framePaint;
    private Paint dotPaint;
    private float rotateDotRadius;
    private float scaleDotRadius;

    private int mode = NONE;
    /**
     * lastX and lastY hold the previous first-pointer position. lastDistance and lastAngle hold
     * the previous span or bearing, so each move applies only the change since the last event.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are 1dp for the line and 8dp for each dot radius, which is 3px and 24px at
        // density 3.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MatrixImageView);
        int frameColor = a.getColor(R.styleable.MatrixImageView_fcFrameColor, Color.WHITE);
        float lineWidth = a.getDimension(R.styleable.MatrixImageView_fcLineWidth, density);
        rotateDotRadius = a.getDimension(R.styleable.MatrixImageView_fcRotateDotRadius, 8 * density);
        scaleDotRadius = a.getDimension(R.styleable.MatrixImageView_fcScaleDotRadius, 8 * density);
        a.recycle();

        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(frameColor);
        framePaint.setStrokeWidth(lineWidth);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(frameColor);

        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        // fit returns early while the view has no size, and onSizeChanged fits again once it does.
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also runs from the super constructor (android:src), before the fields exist.
        if (matrix != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER scales uniformly to fit inside the view and centres the result. A 200x100 picture
        // in a 1000x1000 view becomes 1000x500, placed at y 250.
        matrix.setRectToRect(imageRect(d), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    private static RectF imageRect(Drawable d) {
        return new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }

    /**
     * Picture corners on screen: top left, top right, bottom right, bottom left (x, y pairs).
     */
    private float[] corners() {
        RectF r = imageRect(getDrawable());
        float[] pts = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        // mapPoints applies scale, rotation and translation in place, so after a rotation the
        // frame is a turned quadrilateral rather than an axis-aligned box.
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] centre() {
        RectF r = imageRect(getDrawable());
        float[] c = {r.centerX(), r.centerY()};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        float[] p = corners();
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        frame.lineTo(p[2], p[3]);
        frame.lineTo(p[4], p[5]);
        frame.lineTo(p[6], p[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        canvas.drawCircle(p[2], p[3], rotateDotRadius, dotPaint);
        // The rotate dot sits at the top-right corner and the scale dot at the bottom-right, the
        // same corners onTouchEvent tests.
        canvas.drawCircle(p[4], p[5], scaleDotRadius, dotPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The centre is read before this event's change is applied, so the pivot is where the
        // picture stood after the previous event.
        float[] c = centre();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                float x = event.getX(), y = event.getY();
                // The hit area is twice the dot radius, so an 8dp dot takes touches within 16dp.
                // The scale dot is tested first and wins where the two areas overlap.
                if (distance(x, y, p[4], p[5]) <= scaleDotRadius * 2) {
                    mode = SCALE;
                    // Scaling follows the finger's distance from the picture centre, so moving
                    // from 100px to 150px away scales by 1.5.
                    lastDistance = distance(x, y, c[0], c[1]);
                } else if (distance(x, y, p[2], p[3]) <= rotateDotRadius * 2) {
                    mode = ROTATE;
                    lastAngle = angle(c[0], c[1], x, y);
                } else {
                    mode = DRAG;
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, and a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX(), y = event.getY();
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float d = distance(x, y, c[0], c[1]);
                    // Skipping a zero distance avoids dividing by zero and avoids collapsing the
                    // picture when a finger sits on the pivot.
                    if (lastDistance > 0 && d > 0) {
                        matrix.postScale(d / lastDistance, d / lastDistance, c[0], c[1]);
                    }
                    lastDistance = d;
                } else if (mode == ROTATE) {
                    float a = angle(c[0], c[1], x, y);
                    // Turns by the change in bearing from the centre. A jump across ±180, such as
                    // from 179 to -179, turns by -358, which looks the same as +2.
                    matrix.postRotate(a - lastAngle, c[0], c[1]);
                    lastAngle = a;
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float x1 = event.getX(1), y1 = event.getY(1);
                    float d = distance(x, y, x1, y1);
                    float a = angle(x, y, x1, y1);
                    float mx = (x + x1) / 2, my = (y + y1) / 2;
                    if (lastDistance > 0 && d > 0) {
                        matrix.postScale(d / lastDistance, d / lastDistance, mx, my);
                    }
                    matrix.postRotate(a - lastAngle, mx, my);
                    lastDistance = d;
                    lastAngle = a;
                }
                lastX = x;
                lastY = y;
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture, and later moves do nothing until the next
                // ACTION_DOWN.
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Returns degrees in (-180, 180]. Screen y grows downward, so a larger angle means a
        // clockwise turn, the same direction as postRotate.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
