/*
 * Gives every IPETheme color a fixed value and ignores the context it is passed, so it works with
 * a null context. getBrandedColor is the single source of colors: the person-color helpers turn a
 * 1-based index into a BrandedColor through the companion's lists, then ask getBrandedColor for
 * it. The brand, link and red values sit in the companion so that several color roles keep one
 * shade. The class holds no state, and Serializable lets an instance be written out with Java
 * serialization.
 */
package epic.mychart.android.library.general.theme

import android.content.Context
import android.graphics.Color
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.IPETheme.BrandedColor
import java.io.Serializable

/**
 * The portal's own theme, used where an organization has none: a blue brand on white.
 */
class BrandedTheme : IPETheme, Serializable {

    /**
     * This is always false, whatever the context.
     */
    override fun shouldTurnOffToDoTheme(context: Context?): Boolean = false

    /**
     * The when has no else branch and covers every BrandedColor. A new BrandedColor constant
     * therefore fails to compile until it is given a value here.
     */
    override fun getBrandedColor(context: Context?, color: BrandedColor): Int = when (color) {
        BrandedColor.BACKGROUND_COLOR, BrandedColor.INFORMATIONAL_BACKGROUND_COLOR -> Color.WHITE
        // PERSON_COLOR_1 shares the brand blue, so the first person's color matches the header,
        // the bars and the primary buttons.
        BrandedColor.HEADER_BACKGROUND_COLOR, BrandedColor.LEGACY_HEADER_BACKGROUND_COLOR,
        BrandedColor.BAR_TINT_COLOR, BrandedColor.STATUS_BAR_TINT_COLOR, BrandedColor.TINT_COLOR,
        BrandedColor.LOGIN_BUTTON_COLOR, BrandedColor.POSITIVE_BUTTON_COLOR, BrandedColor.SIGNUP_BUTTON_COLOR,
        BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR, BrandedColor.PERSON_COLOR_1 -> BRAND_BLUE
        BrandedColor.LINK_COLOR, BrandedColor.POSITIVE_TEXT_COLOR -> LINK_BLUE
        // Text and icons drawn on the blue bars and buttons are white. NEUTRAL_BUTTON_TEXT_COLOR
        // is white too, drawn over the dark gray neutral button.
        BrandedColor.BAR_BUTTON_COLOR, BrandedColor.BAR_TEXT_COLOR, BrandedColor.HEADER_TEXT_COLOR,
        BrandedColor.LOGIN_BUTTON_TEXT_COLOR, BrandedColor.POSITIVE_BUTTON_TEXT_COLOR,
        BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR, BrandedColor.SIGNUP_BUTTON_TEXT_COLOR,
        BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR -> Color.WHITE
        BrandedColor.NEGATIVE_BUTTON_COLOR, BrandedColor.NEGATIVE_TEXT_COLOR, BrandedColor.NEGATIVE_SEMANTIC_COLOR,
        BrandedColor.UNREAD_INDICATOR_COLOR, BrandedColor.UNREAD_INDICATOR_DOT_COLOR -> RED
        BrandedColor.NEGATIVE_BACKGROUND_COLOR -> Color.rgb(253, 236, 234)
        BrandedColor.POSITIVE_BACKGROUND_COLOR -> Color.rgb(232, 245, 233)
        BrandedColor.POSITIVE_SEMANTIC_COLOR -> Color.rgb(46, 125, 50)
        BrandedColor.WARNING_BACKGROUND_COLOR -> Color.rgb(255, 248, 225)
        BrandedColor.NEUTRAL_BUTTON_COLOR, BrandedColor.INCONCLUSIVE_BUTTON_COLOR -> Color.DKGRAY
        BrandedColor.PERSON_COLOR_2 -> Color.rgb(0, 121, 107)
        BrandedColor.PERSON_COLOR_3 -> Color.rgb(123, 31, 162)
        BrandedColor.PERSON_COLOR_4 -> Color.rgb(230, 81, 0)
        BrandedColor.PERSON_COLOR_5 -> Color.rgb(194, 24, 91)
        BrandedColor.PERSON_COLOR_6 -> Color.rgb(85, 139, 47)
        BrandedColor.PERSON_COLOR_7 -> Color.rgb(69, 90, 100)
        // Every person text color is white, so getPersonTextColor returns white for any index.
        BrandedColor.PERSON_TEXT_COLOR_1, BrandedColor.PERSON_TEXT_COLOR_2, BrandedColor.PERSON_TEXT_COLOR_3,
        BrandedColor.PERSON_TEXT_COLOR_4, BrandedColor.PERSON_TEXT_COLOR_5, BrandedColor.PERSON_TEXT_COLOR_6,
        BrandedColor.PERSON_TEXT_COLOR_7 -> Color.WHITE
        // UNKNOWN still maps to a visible value instead of failing.
        BrandedColor.UNKNOWN -> Color.BLACK
    }

    override val backgroundImageUrl: String
        get() = ""

    /** The color of the person with the color index (1 to 7; any other index takes the first). */
    fun getPersonColor(context: Context?, colorIndex: Int): Int =
        getBrandedColor(context, PERSON_COLORS.getOrElse(colorIndex - 1) { PERSON_COLORS[0] })

    /**
     * Uses the same index rule as getPersonColor. A colorIndex of 1 reads position 0, while 0 or 8
     * fall outside the list and take the first entry.
     */
    fun getPersonTextColor(context: Context?, colorIndex: Int): Int =
        getBrandedColor(context, PERSON_TEXT_COLORS.getOrElse(colorIndex - 1) { PERSON_TEXT_COLORS[0] })

    companion object {
        // Position n-1 holds person color n. For example, colorIndex 3 gives PERSON_COLOR_3, which
        // getBrandedColor maps to rgb(123, 31, 162). Both lists must keep seven entries in the
        // same order.
        private val PERSON_COLORS = listOf(BrandedColor.PERSON_COLOR_1, BrandedColor.PERSON_COLOR_2, BrandedColor.PERSON_COLOR_3,
            BrandedColor.PERSON_COLOR_4, BrandedColor.PERSON_COLOR_5, BrandedColor.PERSON_COLOR_6, BrandedColor.PERSON_COLOR_7)
        private val PERSON_TEXT_COLORS = listOf(BrandedColor.PERSON_TEXT_COLOR_1, BrandedColor.PERSON_TEXT_COLOR_2,
            BrandedColor.PERSON_TEXT_COLOR_3, BrandedColor.PERSON_TEXT_COLOR_4, BrandedColor.PERSON_TEXT_COLOR_5,
            BrandedColor.PERSON_TEXT_COLOR_6, BrandedColor.PERSON_TEXT_COLOR_7)

        /** Black text on light backgrounds, white on dark ones. */
        @JvmStatic
        fun getTextColorForBackground(color: Int): Int =
            if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE


        // These values are shared by several color groups in getBrandedColor, so changing one
        // recolors every role in its group.
        private val BRAND_BLUE = Color.rgb(0, 95, 158)
        private val LINK_BLUE = Color.rgb(0, 102, 204)
        private val RED = Color.rgb(198, 40, 40)
    }
}
