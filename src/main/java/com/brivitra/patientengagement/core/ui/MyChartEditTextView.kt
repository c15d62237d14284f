/*
 * Builds a bordered text field as a vertical layout that holds a hint label above an EditText, and
 * draws its own white rounded background and light grey outline. inflateView creates both
 * children, passes the XML attributes to the EditText and moves its hint into the label. The
 * constructors then apply the Body font style. setHint keeps the label, its visibility and the
 * field's content description in step.
 */
package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.ITextStyle
import com.brivitra.patientengagement.core.utilities.UiUtil
import com.brivitra.patientengagement.core.utilities.color.ColorUtils

class MyChartEditTextView : LinearLayout {
    /**
     * These are lazy because the dp-to-px conversion needs the view's context; the values are
     * computed on first use in onDraw.
     */
    private val cornerRadius by lazy { UiUtil.convertDPtoPX(context, 4f) }
    private val borderStrokeWidth by lazy { UiUtil.convertDPtoPX(context, 1f) }
    private val borderPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderStrokeWidth
            color = ColorUtils.hexToColor("#dbdbdb") ?: Color.BLACK
        }
    }
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    lateinit var editText: EditText
    lateinit var hint: MyChartTextView

    constructor(context: Context?): super(context) {
        inflateView(context, null)
        applyTextStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context, attrs)
        applyTextStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateView(context, attrs)
        applyTextStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateView(context, attrs)
        applyTextStyle()
    }

    private fun applyTextStyle() {
        applyTextStyle(editText, MyChartTextView.getTextStyle(FontRamp.Body))
    }

    /**
     * The EditText's own hint is cleared in inflateView, so the text is also set as its content
     * description for accessibility services.
     */
    fun setHint(@StringRes strResId: Int) {
        hint.setText(strResId)
        editText.contentDescription = context.getString(strResId)
        updateHintVisibility()
    }

    fun setHint(value: String) {
        hint.text = value
        editText.contentDescription = value
        updateHintVisibility()
    }
    @Suppress("LeakingThis", "RedundantSuppression")
    private fun inflateView(context: Context?, attrs: AttributeSet?) {
        val context = context ?: return

        // Layouts skip onDraw by default; without this, the background and border would never be
        // drawn.
        setWillNotDraw(false)
        orientation = VERTICAL
        // The 12 dp side padding and 6 dp vertical padding keep the children clear of the drawn
        // outline.
        setPadding(
                UiUtil.convertDPtoPX(context, 12f).toInt(),
                UiUtil.convertDPtoPX(context, 6f).toInt(),
                UiUtil.convertDPtoPX(context, 12f).toInt(),
                UiUtil.convertDPtoPX(context, 6f).toInt()
        )
        hint = MyChartTextView(context).apply {
            setFontRamp(FontRamp.Subtle)
        }

        editText = if (attrs != null) {
            // Passing attrs lets XML attributes meant for the text field, such as its hint, reach
            // the inner EditText.
            EditText(context, attrs)
        } else {
            EditText(context)
        }
        editText.background = null
        editText.setPadding(
            0, UiUtil.convertDPtoPX(context, 4f).toInt(), 0,
                UiUtil.convertDPtoPX(context, 4f).toInt())
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // The hint read from XML moves into the label and is cleared on the field, so it does not
        // show twice.
        hint.text = editText.hint
        editText.hint = ""
        addView(hint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        updateHintVisibility()
    }

    private fun updateHintVisibility() {
        // A blank hint hides the label entirely, so a field without a hint has no empty gap above
        // the text.
        hint.visibility = if (hint.text.isBlank()) View.GONE else View.VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both rects are inset by the stroke width; for example, a width of 300 px and a 3 px
        // stroke give a box from 3 to 297 px. The fill is drawn first so the outline sits on top,
        // and the children are drawn after onDraw, over both.
        canvas.drawRoundRect(borderStrokeWidth, borderStrokeWidth, width - borderStrokeWidth, height - borderStrokeWidth, cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawRoundRect(borderStrokeWidth, borderStrokeWidth, width - borderStrokeWidth, height - borderStrokeWidth, cornerRadius, cornerRadius, borderPaint)
    }
    companion object {
        private fun applyTextStyle(editText: EditText, textStyle: ITextStyle) {
            editText.setTextColor(textStyle.fontColor(false))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize())
            editText.typeface = textStyle.fontWeight().getTypeface()
        }
    }
}
