/*
 * Shows content over a black dimming background and turns a downward drag into translation,
 * scaling and fading of the children, with the helper classifying the gesture. dispatchTouchEvent
 * feeds each event to the helper and a VelocityTracker. Once dragging starts, children get one
 * synthetic ACTION_CANCEL and later moves are consumed here. On release, finishGesture picks
 * dismiss or reset, and animateSettle interpolates from the current visuals to the target. Touches
 * are swallowed while a settle runs and after a dismiss. The Callback decides whether a swipe may
 * start and is told of drag-state changes and of the final dismiss.
 */
package io.rong.imkit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that implements swipe-down-to-dismiss for its content. When dragged, the content
 * is translated, scaled and the background faded. When released above the threshold, the layout
 * animates down and reports the dismiss via the callback.
 */
public class SwipeDownToDismissLayout extends FrameLayout {

    private final SwipeDownToDismissHelper helper;
    /**
     * This drawable is the layout's own background; its alpha is the faded backdrop, and it starts
     * fully opaque.
     */
    private final ColorDrawable dimDrawable = new ColorDrawable(Color.BLACK);

    private VelocityTracker velocityTracker;
    private boolean animating;
    private boolean dismissed;
    /**
     * Makes sure the children's cancel and onDragStateChanged(true) fire only once per drag.
     */
    private boolean sentCancelToChildren;
    private ValueAnimator settleAnimator;
    private Callback callback;

    public interface Callback {
        /** Whether a swipe-down may start right now. */
        boolean canSwipeDown();

        /** Called after the dismiss animation finishes. */
        void onDismissed();

        /** Called when drag state changes. */
        default void onDragStateChanged(boolean dragging) {}
    }

    public SwipeDownToDismissLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeDownToDismissLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDownToDismissLayout(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        // The fling threshold is eight times the platform minimum fling velocity, but never below
        // 1600 pixels per second, matching the units computed on release.
        this.helper =
                new SwipeDownToDismissHelper(
                        viewConfig.getScaledTouchSlop(),
                        Math.max(1600f, viewConfig.getScaledMinimumFlingVelocity() * 8f));
        dimDrawable.setAlpha(255);
        setBackground(dimDrawable);
        // Clickable makes the layout consume ACTION_DOWN when no child does, so the rest of the
        // gesture still comes through dispatchTouchEvent.
        setClickable(true);
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                // A transparent window background keeps the fading dim drawable from being covered
                // by an opaque window fill.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the animator and recycling the tracker on detach stops updates to a detached
        // view and returns the pooled tracker.
        cancelSettleAnimation();
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Centre pivots make scaling during a drag shrink the children toward the middle of
            // the layout.
            child.setPivotX(width / 2f);
            child.setPivotY(height / 2f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During a settle animation, and for good after a dismiss, every touch is consumed and
        // never reaches the children.
        if (animating || dismissed) {
            return true;
        }

        int actionMasked = ev.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Each down starts a fresh tracker and fresh helper state; a tracker left over from an
            // unfinished gesture is recycled first.
            recycleVelocityTracker();
            velocityTracker = VelocityTracker.obtain();
            sentCancelToChildren = false;
            helper.onDown(ev.getX(), ev.getY());
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE:
                {
                    // With no callback set, a swipe may always start.
                    boolean canSwipe = callback == null || callback.canSwipeDown();
                    boolean intercept = helper.onMove(ev.getX(), ev.getY(), canSwipe);
                    if (intercept) {
                        if (!sentCancelToChildren) {
                            sentCancelToChildren = true;
                            if (callback != null) {
                                callback.onDragStateChanged(true);
                            }
                            // A copy of the current event, turned into ACTION_CANCEL, tells the
                            // children their gesture is over, so a pressed child drops its pressed
                            // state.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        applyDragVisuals(
                                helper.getTranslationX(),
                                helper.getTranslationY(),
                                helper.getScale(getHeight()),
                                helper.getBackgroundAlpha(getHeight()));
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While dragging, ACTION_CANCEL is handled like ACTION_UP, so a cancelled drag
                // still dismisses if it passed the threshold.
                if (helper.isDragging()) {
                    float velocityY = 0f;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second; a positive Y velocity means moving
                        // down.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocityY = velocityTracker.getYVelocity();
                    }
                    boolean shouldDismiss =
                            helper.onUp(velocityY, getHeight())
                                    == SwipeDownToDismissHelper.RESULT_DISMISS;
                    recycleVelocityTracker();
                    finishGesture(shouldDismiss);
                    return true;
                }
                helper.cancel();
                recycleVelocityTracker();
                sentCancelToChildren = false;
                return super.dispatchTouchEvent(ev);

            // A second finger during a drag aborts it with a reset animation. Before a drag
            // begins, it stops swipe tracking for the rest of the gesture and leaves the pointer
            // to the children.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (helper.isDragging()) {
                    finishGesture(false);
                    return true;
                }
                helper.cancel();
                return super.dispatchTouchEvent(ev);

            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void finishGesture(boolean shouldDismiss) {
        if (shouldDismiss) {
            // Dismiss slides the content down by the full layout height and fades the backdrop
            // out. It also shrinks the content 15% below its current scale, never under 0.5: from
            // scale 0.8 the target is 0.68.
            animateSettle(
                    helper.getTranslationX(),
                    getHeight(),
                    Math.max(SwipeDownToDismissHelper.MIN_CONTENT_SCALE, helper.getScale(getHeight()) * 0.85f),
                    0f,
                    true);
        } else {
            // onDragStateChanged(false) is reported only on reset, at its start; the dismiss path
            // reports onDismissed at the end instead.
            if (callback != null) {
                callback.onDragStateChanged(false);
            }
            animateSettle(0f, 0f, 1f, 1f, false);
        }
    }

    private void animateSettle(
            float targetTx,
            float targetTy,
            float targetScale,
            float targetAlpha,
            boolean willDismiss) {
        cancelSettleAnimation();

        // Start values come from the first child and the current dim alpha, so a settle continues
        // from wherever the visuals stand. applyDragVisuals writes to every child.
        View child = getChildAt(0);
        float startTx = child == null ? 0f : child.getTranslationX();
        float startTy = child == null ? 0f : child.getTranslationY();
        float startScale = child == null ? 1f : child.getScaleX();
        float startAlpha = dimDrawable.getAlpha() / 255f;

        animating = true;
        settleAnimator = ValueAnimator.ofFloat(0f, 1f);
        settleAnimator.setDuration(willDismiss ? 180 : 200);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(
                animation -> {
                    float progress = (float) animation.getAnimatedValue();
                    applyDragVisuals(
                            lerp(startTx, targetTx, progress),
                            lerp(startTy, targetTy, progress),
                            lerp(startScale, targetScale, progress),
                            lerp(startAlpha, targetAlpha, progress));
                });
        settleAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        // Helper state and the cancel flag are cleared only when the animation
                        // ends, ready for the next gesture.
                        helper.cancel();
                        sentCancelToChildren = false;
                        if (willDismiss) {
                            dismissed = true;
                            if (callback != null) {
                                callback.onDismissed();
                            }
                        } else {
                            // On reset, the rest values are applied explicitly once more at the
                            // end.
                            applyDragVisuals(0f, 0f, 1f, 1f);
                        }
                    }
                });
        settleAnimator.start();
    }

    private void applyDragVisuals(
            float translationX, float translationY, float scale, float backgroundAlpha) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setTranslationX(translationX);
            child.setTranslationY(translationY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // The alpha fraction is scaled, rounded and clamped to 0–255: 0.5 becomes 128.
        dimDrawable.setAlpha(Math.max(0, Math.min(255, Math.round(backgroundAlpha * 255f))));
        invalidate();
    }

    private void cancelSettleAnimation() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        animating = false;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Linear interpolation: progress 0 gives start, 1 gives end, and 0.5 gives the midpoint.
     */
    private static float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }
}
