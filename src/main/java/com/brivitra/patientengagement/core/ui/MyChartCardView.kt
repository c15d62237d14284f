/*
 * Styles a card from the active theme's card style and draws a thin outline around it. The
 * optional isInteractable XML flag picks the interactive or regular style. getCardStyle prefers
 * site-wide override settings, then the organization or default theme, then built-in defaults.
 * applyCardStyle copies radius, elevation, shadow, fill and border onto the view, storing the
 * border paint and radius that onDraw reads on each draw.
 */
package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.ICardStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.RegularCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.StyleProvider
import com.brivitra.patientengagement.core.utilities.UiUtil

/**
 * A [CardView] that draws upon the stylistic elements of [IPETheme] [ICardStyle].
 *
 * Register usage in the xml layout file using app:isInteractable="true" to use the themed interactive card style.
 * By default, all MyChartCardViews will be styled as the standard [ICardStyle]
 */
open class MyChartCardView : CardView {
    private var isInteractable = false
    private var borderCornerRadius: Float = 0.toFloat()
    private var borderPaint: Paint
    private var borderPath: Path

    /**
     * Runs after the superclass constructor but before each constructor body, so the paint and
     * path exist before applyCardStyle replaces the paint and before onDraw reads the path.
     */
    init {
        borderPaint = Paint()
        borderPath = Path()
    }

    constructor(context: Context) : super(context) {
        applyCardStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read first because they set isInteractable, which decides the style
        // applyCardStyle fetches. When attrs is non-null, setInteractable has already applied the
        // style once.
        parseAttributes(attrs)
        applyCardStyle()
    }

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        parseAttributes(attrs)
        applyCardStyle()
    }

    private fun applyCardStyle() {
        applyCardStyle(this, getCardStyle(isInteractiveCard()))
    }

    /**
     * A new stroke-only paint is built on each call, so only the outline is drawn and the card's
     * fill stays visible inside it.
     */
    private fun configureBorderPaint(@ColorInt borderColor: Int, cornerRadiusPx: Float, borderWidthPx: Float) {
        borderCornerRadius = cornerRadiusPx
        borderPaint = Paint().also {
            it.color = borderColor
            it.style = Paint.Style.STROKE
            it.strokeWidth = borderWidthPx
        }
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MyChartCardView)
            setInteractable(typedArray.getBoolean(R.styleable.MyChartCardView_isInteractable, false))
            typedArray.recycle()
        }
    }

    @VisibleForTesting
    fun isInteractiveCard(): Boolean {
        return isInteractable
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is rebuilt on every draw so the outline follows the current width and height.
        // Without reset, each new rectangle would be added to the old ones.
        borderPath.reset()
        val cornerRadius = borderCornerRadius
        // Eight values give an x and y radius for each of the four corners, all equal. For
        // example, a 12 px radius makes every corner a 12 by 12 px arc.
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius)
        borderPath.addRoundRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), radii, Path.Direction.CW)
        canvas.drawPath(borderPath, borderPaint)
    }

    /**
     * The given color replaces the style's border color but keeps the style's radius and width. A
     * later setInteractable reapplies the style and restores the style's border color.
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        val cardStyle = getCardStyle(isInteractiveCard())
        cardStyle?.let {
            setBorderColor(this, it, borderColor)
        }
    }

    fun setInteractable(toggle: Boolean) {
        isInteractable = toggle
        applyCardStyle()
    }

    companion object {
        private fun applyCardStyle(cardView: MyChartCardView, cardStyle: ICardStyle) {
            cardView.radius = UiUtil.convertDPtoPX(cardView.context, cardStyle.cornerRadius())
            cardView.elevation = UiUtil.convertDPtoPX(cardView.context, cardStyle.elevation())
            cardStyle.dropShadow()?.let {
                cardView.outlineAmbientShadowColor = it
                cardView.outlineSpotShadowColor = it
            }
            setBorderColor(cardView, cardStyle)
            cardView.setCardBackgroundColor(cardStyle.fillColor())
        }

        private fun setBorderColor(cardView: MyChartCardView, cardStyle: ICardStyle, @ColorInt overrideColor: Int? = null) {
            // Precedence is override, then the style's border color, then transparent. With
            // neither set, the outline is drawn fully transparent and so cannot be seen.
            val color = overrideColor ?: cardStyle.borderColor() ?: Color.TRANSPARENT
            cardView.configureBorderPaint(color, UiUtil.convertDPtoPX(cardView.context,
                    cardStyle.cornerRadius()), UiUtil.convertDPtoPX(cardView.context, CARD_BORDER_WIDTH_DP))
        }

        internal fun getCardStyle(isInteractable: Boolean): ICardStyle {
            // The organization's theme comes first, then the application component's default
            // theme; the result stays null if neither is available.
            val theme: IPETheme? = ContextProvider.getThemeForCurrentOrganization() ?: ComponentAPIProvider.get(
                ComponentAPIKey.Application,
                IApplicationComponentAPI::class.java)?.getDefaultTheme()

            // Site-wide override settings win over any theme, and the theme looked up above then
            // goes unused.
            return if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
                if (isInteractable) StyleProvider.getInteractiveCardStyle(
                    SiteWideThemeOverrideActivity.getOverrideThemeSettings()
                ) else StyleProvider.getCardStyle(
                    themeSettings = SiteWideThemeOverrideActivity.getOverrideThemeSettings()
                )
            } else {
                if (theme != null) {
                    if (isInteractable) theme.interactiveCardStyle else theme.cardStyle
                } else {
                    // With no override and no theme, fresh default style objects are returned; for
                    // example, isInteractable true gives InteractiveCardStyle().
                    if (isInteractable) InteractiveCardStyle() else RegularCardStyle()
                }
            }
        }

        private val CARD_BORDER_WIDTH_DP = 1f
    }
}
