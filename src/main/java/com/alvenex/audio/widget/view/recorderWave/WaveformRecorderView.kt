package com.alvenex.audio.widget.view.recorderWave

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Eighteen seconds written as 18 * 1000 milliseconds.
 */
private const val SHORT_RECORD = 18 * 1000
private const val DEFAULT_GRID_STEP = 2000L

private const val DEFAULT_WIDTH_SCALE = 1.5
private const val ANIMATION_DURATION = 330

/**
 * The waveform of a finished take moving under a scrubber fixed in the middle of the view. A take
 * shorter than SHORT_RECORD spans DEFAULT_WIDTH_SCALE view widths, a longer one grows with its
 * length. The played part left of the scrubber is grey; a time grid marks every DEFAULT_GRID_STEP
 * ms. A new wave rises in over ANIMATION_DURATION ms.
 */
class WaveformRecorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var data = IntArray(0)
    private var maxValue = 1
    private var durationMills = 0L
    private var playPx = 0f
    private var rise = 1f
    private val density = resources.displayMetrics.density
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val gridPaint = Paint().apply { color = Color.rgb(0xDD, 0xDD, 0xDD) }
    private val scrubberPaint = Paint().apply {
        color = Color.rgb(0xFF, 0x57, 0x22)
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x99, 0x99, 0x99)
        textSize = 10 * density
    }

    fun setWaveform(data: IntArray, durationMills: Long, playbackMills: Long) {
        this.data = data.copyOf()
        this.durationMills = durationMills
        maxValue = max(1, data.maxOrNull() ?: 1)
        playPx = millsToPx(playbackMills)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION.toLong()
            addUpdateListener {
                rise = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun waveWidth(): Float {
        val scale = if (durationMills < SHORT_RECORD) 1.0 else durationMills.toDouble() / SHORT_RECORD
        return (width * DEFAULT_WIDTH_SCALE * scale).toFloat()
    }

    fun millsToPx(mills: Long): Float = if (durationMills > 0) waveWidth() * mills / durationMills else 0f

    fun seekToPx(px: Int) {
        playPx = min(max(0f, px.toFloat()), waveWidth())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        val top = textPaint.textSize * 1.5f
        val mid = (top + height) / 2
        val half = (height - top) / 2
        var t = 0L
        while (t <= durationMills) {
            val x = centre + millsToPx(t) - playPx
            if (x > width) break
            if (x >= 0) {
                canvas.drawLine(x, top, x, height.toFloat(), gridPaint)
                val s = t / 1000
                canvas.drawText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60), x + 2 * density, textPaint.textSize, textPaint)
            }
            t += DEFAULT_GRID_STEP
        }
        canvas.drawLine(0f, mid, width.toFloat(), mid, gridPaint)
        if (data.isNotEmpty()) {
            val step = waveWidth() / data.size
            wavePaint.strokeWidth = max(1f, min(step * 0.6f, 3 * density))
            for (i in data.indices) {
                val x = centre + i * step - playPx
                if (x < 0) continue
                if (x > width) break
                wavePaint.color = if (x < centre) Color.rgb(0xB0, 0xB0, 0xB0) else Color.rgb(0x2E, 0xC4, 0x8A)
                val h = max(density, half * rise * data[i] / maxValue)
                canvas.drawLine(x, mid - h, x, mid + h, wavePaint)
            }
        }
        canvas.drawLine(centre, 0f, centre, height.toFloat(), scrubberPaint)
    }
}
