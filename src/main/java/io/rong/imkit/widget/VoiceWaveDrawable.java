/*
 * Draws seven white rounded vertical bars whose heights oscillate as phase-shifted sine waves,
 * giving an animated voice-level icon. A ValueAnimator loops a phase from 0 to 2π every 900 ms and
 * invalidates the drawable on each step. draw offsets that phase for each bar and maps a
 * 46-unit-wide design grid onto the current bounds. Visibility changes start and stop the loop.
 */
package io.rong.imkit.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Lightweight Canvas-drawn voice waveform icon. */
public class VoiceWaveDrawable extends Drawable implements Animatable {

    /**
     * Bar positions and width are given in a 46-unit design width and scaled to the bounds width
     * at draw time.
     */
    private static final float VIEW_W = 46f;
    private static final float BAR_W  = 3.2f;

    /**
     * The four per-bar tables share an index: centre x, resting height fraction, swing amplitude
     * and phase offset in radians.
     */
    private static final float[] CENTER_X = {1.8f, 8.8f, 15.8f, 22.8f, 29.8f, 36.8f, 43.8f};
    private static final float[] MID      = {0.28f, 0.62f, 0.78f, 0.50f, 0.70f, 0.46f, 0.26f};
    private static final float[] AMP      = {0.14f, 0.28f, 0.20f, 0.26f, 0.24f, 0.22f, 0.12f};
    private static final float[] PHASE    = {0.0f, 0.9f, 1.8f, 2.7f, 3.5f, 4.4f, 5.3f};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private final ValueAnimator mAnimator;
    private float mPhase;

    public VoiceWaveDrawable() {
        mPaint.setColor(0xFFFFFFFF);
        mAnimator = ValueAnimator.ofFloat(0f, (float) (Math.PI * 2f));
        mAnimator.setDuration(900L);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(
                animation -> {
                    mPhase = (float) animation.getAnimatedValue();
                    invalidateSelf();
                });
    }

    @Override
    public void start() {
        // The guard keeps a repeated start from restarting the loop mid-cycle.
        if (!mAnimator.isRunning()) mAnimator.start();
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // The loop runs only while visible, so a hidden icon stops invalidating itself.
        if (visible) start();
        else stop();
        return changed;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float w = getBounds().width();
        float h = getBounds().height();
        // Empty bounds draw nothing, which also avoids a zero scale.
        if (w <= 0f || h <= 0f) return;

        float scale = w / VIEW_W;
        float barW = BAR_W * scale;
        float radius = barW / 2f;
        float centerY = getBounds().exactCenterY();

        for (int i = 0; i < CENTER_X.length; i++) {
            float wave = (float) Math.sin(mPhase + PHASE[i]);
            // Height fraction is resting height plus amplitude times the sine, clamped to
            // 0.12–1.0; the second bar swings between 0.34 and 0.90 of the height.
            float ratio = MID[i] + AMP[i] * wave;
            if (ratio < 0.12f) ratio = 0.12f;
            else if (ratio > 1.0f) ratio = 1.0f;

            float barH = h * ratio;
            // The bar's grid centre is scaled to the width and shifted by the left bound; every
            // bar is centred vertically.
            float cx = getBounds().left + CENTER_X[i] / VIEW_W * w;
            mBar.set(cx - barW / 2f, centerY - barH / 2f, cx + barW / 2f, centerY + barH / 2f);
            canvas.drawRoundRect(mBar, radius, radius, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bars leave gaps and the paint alpha can change.
        return android.graphics.PixelFormat.TRANSLUCENT;
    }
}
