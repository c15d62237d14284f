/*
 * Styles a text view by a font ramp, which is read from the fontRamp XML attribute and defaults to
 * Body. Each ramp change resolves the style again through getTextStyle and applies its color, size
 * and typeface at once. The edit-text view reuses getTextStyle for its own field.
 */
package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.ITextStyle
import com.brivitra.patientengagement.core.session.theme.styles.StyleProvider

open class MyChartTextView : AppCompatTextView {
    private var fontRamp = FontRamp.Body

    constructor(context: Context) : super(context) {
        applyTextStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(attrs)
        applyTextStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        parseAttributes(attrs)
        applyTextStyle()
    }

    private fun applyTextStyle() {
        applyTextStyle(this, getTextStyle(fontRamp))
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MyChartTextView)
            // The stored integer is mapped back to a ramp by FontRamp.getFontRamp; a missing
            // attribute gives Body's value.
            val fontRamp = typedArray.getInt(R.styleable.MyChartTextView_fontRamp, FontRamp.Body.attrValue)
            setFontRamp(FontRamp.getFontRamp(fontRamp))
            typedArray.recycle()
        };
    }

    /**
     * Restyles immediately; this is also how the edit-text view sets its hint label to Subtle.
     */
    fun setFontRamp(fontRamp: FontRamp) {
        this.fontRamp = fontRamp
        applyTextStyle()
    }

    companion object {
        private fun applyTextStyle(textView: TextView, textStyle: ITextStyle) {
            textView.setTextColor(textStyle.fontColor(false))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize())
            textView.typeface = textStyle.fontWeight().getTypeface()
        }

        @JvmStatic
        fun getTextStyle(fontRamp: FontRamp): ITextStyle {
            if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
                // Fall back to the organization theme when the override settings have no style for this ramp
                StyleProvider.getAllTextStyles(SiteWideThemeOverrideActivity.getOverrideThemeSettings(), null).firstOrNull { it.fontRamp() == fontRamp }?.let { return it }
            }
            // Reached when no override is active or the override settings have no style for this
            // ramp.
            val currentTheme = PEThemeProvider.getCurrentPETheme()

            // Without a current theme the ramp's built-in default is used, so a non-null style is
            // returned in every case.
            return currentTheme?.getTextStyle(fontRamp) ?: fontRamp.getDefaultStyle(null)
        }
    }
}
