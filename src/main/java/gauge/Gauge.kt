package gauge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import gauge.section.Section
import gauge.section.Style
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A half-round gauge from minSpeed to maxSpeed: coloured sections along the arc, a needle at the
 * current value and the value with its unit underneath.
 */
class Gauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var minSpeed = 0f
    var maxSpeed = 200f
    private var unit = "μT"
    var currentSpeed = 0f
        private set
    private val sections = ArrayList<Section>()
    private var animator: ValueAnimator? = null
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = 6f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    init {
        addSections(
            Section(0f, .35f, 0f, Color.GREEN),
            Section(.35f, .7f, 0f, Color.YELLOW),
            Section(.7f, 1f, 0f, Color.RED),
        )
    }

    /** Sections are fractions (0..1) of the arc; each may belong to one gauge only. */
    fun addSections(vararg newSections: Section) {
        newSections.forEach { it.attachTo(this); sections.add(it) }
        invalidateGauge()
    }

    fun setUnit(unit: String) {
        this.unit = unit
        invalidateGauge()
    }

    /** Moves the needle to speed (kept within min..max) over duration ms. */
    fun speedTo(speed: Float, duration: Long) {
        val target = speed.coerceIn(minSpeed, maxSpeed)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentSpeed, target).apply {
            this.duration = duration
            addUpdateListener { currentSpeed = it.animatedValue as Float; invalidateGauge() }
            start()
        }
    }

    fun invalidateGauge() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val size = min(width, height * 2).toFloat()
        if (size <= 0f) return
        val stroke = size / 12f
        oval.set(stroke, stroke, size - stroke, size - stroke)
        arcPaint.strokeWidth = stroke
        for (section in sections) {
            arcPaint.color = section.color
            arcPaint.strokeCap = when (section.style) {
                Style.ROUND -> Paint.Cap.ROUND
                Style.SQUARE -> Paint.Cap.SQUARE
                Style.BUTT -> Paint.Cap.BUTT
            }
            canvas.drawArc(oval, 180f + 180f * section.startValue, 180f * (section.endValue - section.startValue), false, arcPaint)
        }
        val angle = Math.toRadians(180.0 + 180.0 * (currentSpeed - minSpeed) / (maxSpeed - minSpeed))
        val cx = size / 2
        val radius = size / 2 - stroke * 2
        canvas.drawLine(cx, cx, cx + radius * cos(angle).toFloat(), cx + radius * sin(angle).toFloat(), needlePaint)
        textPaint.textSize = stroke
        canvas.drawText("${currentSpeed.toInt()} $unit", cx, cx + stroke, textPaint)
    }
}
