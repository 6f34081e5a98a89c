/*
 * Draws a repeating ripple. A linear 1700 ms animator writes phase from 0 to 1 and redraws. onDraw
 * clips to a rounded rectangle inset 1dp, and while phase is below WAVE_END it turns phase into t
 * from 0 to 1. drawWave turns t into radius, width and alpha, and drawCrest draws each crest as a
 * cluster of concentric strokes. setPlaying starts the animator and shows the view, or cancels it
 * and hides the view.
 */
package com.jalrinor.fire.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

/**
 * 首页 CSR 波纹:
 *
 *  - 每一轮一个大波纹, 从中心朝四周匀速外扩, 同时**消失**;
 *  - 其上每条"山脊"的峰宽随波纹外扩逐步收窄, 接近尾声时只剩一道细线。
 *
 * 整体裁剪到本 View 内缩 1dp 的圆角矩形, 波纹从不越出边界。
 * setPlaying(false) 立即停动画并隐藏自身。
 */
class HomeCsrRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFFD7E6FF.toInt()
    }

    /**
     * Latest animator value in 0..1, read by onDraw.
     */
    private var phase = 0f
    private val clip = Path()
    private val clipRect = RectF()

    companion object {
        // The wave fills 0.8 × 1700 = 1360 ms of each cycle, leaving 340 ms blank between waves.
        private const val WAVE_END = 0.8f     // 动画相位到此值时本轮波纹结束
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1700
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()     // 全程匀速
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun setPlaying(play: Boolean) {
        if (play) {
            if (visibility != VISIBLE) visibility = VISIBLE
            if (!animator.isStarted) animator.start()
        } else if (animator.isStarted || visibility != GONE) {
            animator.cancel()
            // At phase 0 a draw shows nothing, because the crest radius is 0 and drawCrest returns
            // early.
            phase = 0f
            visibility = GONE            // 彻底隐藏, 不残留任何圈
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the endless animator from redrawing a detached view.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (width <= 0 || height <= 0) return
        val d = resources.displayMetrics.density
        val radius = 8f * d

        clip.rewind()
        clipRect.set(d, d, width - d, height - d)    // 内缩 1dp, 描边整条在框内
        clip.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)

        val cx = width / 2f
        val cy = height / 2f
        // maxR is the distance from the center to a corner: a 200×100 px view gives hypot(100, 50)
        // ≈ 111.8.
        val maxR = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        if (phase < WAVE_END) {
            drawWave(canvas, cx, cy, maxR, phase / WAVE_END, d)
        }
        canvas.restore()
    }

    /**
     * 一道山脊波纹, t: 0(贴中心) → 1(外扩到墙根后消失)。
     * 峰宽与透明度都随 t 变化, t > 0.18 时再加一道内衬。
     */
    private fun drawWave(canvas: Canvas, cx: Float, cy: Float, maxR: Float, t: Float, d: Float) {
        // For 200×100 px: 50 / 111.8 ≈ 0.447, the t at which the crest meets the inscribed circle.
        val boundRatio = min(width, height) / 2f / maxR   // 内接圆半径占墙根比例
        val crestMid = t * maxR                           // 波纹当前半径
        // 峰宽随 t 线性收窄: 中心最胖, 外扩到墙根只剩基础宽度
        val baseWidth = d * ((1f - t) * 3.2f + 1.1f)
        // 开头迅速淡入, 越过内接圆后逐渐淡出
        val envelope = smooth(t / 0.08f) * (1f - smooth(((t - boundRatio) / (1f - boundRatio)).coerceIn(0f, 1f)))
        // Peak alpha is 210 of 255.
        val alpha = (210f * envelope).toInt()

        if (alpha > 0) {
            drawCrest(canvas, crestMid, baseWidth, alpha, cx, cy, d)
            if (t > 0.18f) {
                // 轻微内衬, 压着同波纹的存在感
                drawCrest(canvas, crestMid * 0.62f, baseWidth * 0.7f, (alpha * 0.35f).toInt(), cx, cy, d)
            }
        }
    }

    /** 一条山脊: 以 mid 为中心错层排列的同心圆簇, 中间浓两端淡, 拼出连续起伏。 */
    private fun drawCrest(
        canvas: Canvas, mid: Float, baseWidth: Float, alpha: Int, cx: Float, cy: Float, d: Float
    ) {
        // A zero radius or zero alpha draws nothing.
        if (alpha <= 0 || mid <= 0f) return
        val lineCount = 6
        for (i in 0 until lineCount) {
            val u = i / (lineCount - 1).toFloat()          // 0 = 靠圆心, 1 = 靠外沿
            val tent = 1f - abs(2f * u - 1f)               // 中间高两端低, 拼出连续起伏
            // u steps by 0.2, so tent is 0, 0.4, 0.8, 0.8, 0.4, 0. Squared, that gives alpha
            // factors 0, 0.16, 0.64, 0.64, 0.16, 0, so the two edge lines are skipped.
            val lineAlpha = (alpha * tent * tent).toInt()
            if (lineAlpha <= 0) continue
            ring.strokeWidth = baseWidth / lineCount + 0.3f * d    // 错层拼出的总宽度 = 峰宽
            ring.alpha = lineAlpha
            // Radii span mid ± baseWidth/2. The lower bound keeps the radius positive near the
            // center.
            val r = ((u - 0.5f) * baseWidth + mid).coerceAtLeast(0.5f)
            canvas.drawCircle(cx, cy, r, ring)
        }
    }

    /**
     * Smoothstep on x clamped to 0..1: 0 → 0, 0.5 → 0.5, 1 → 1.
     */
    private fun smooth(x: Float): Float {
        val c = x.coerceIn(0f, 1f)
        return c * c * (3f - 2f * c)
    }
}
