package com.brivitra.patientengagement.core.session

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.ICardStyle
import com.brivitra.patientengagement.core.session.theme.styles.ITextStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.RegularCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.StyleProvider

/**
 * Contract for an org's theme: branded colors, card and text styles, and background images, with
 * defaults for styles and images.
 */
interface IPETheme {

    fun shouldTurnOffToDoTheme(context: Context?): Boolean

    /**
     * Allows for retrieving branded colors from loaded themes.
     * These colors change depending on the branding loaded for any given org.
     *
     * The neutral, positive, and negative colors should not be used outside of Orchard
     * styling.
     */
    enum class BrandedColor {
        /**
         * This should never be returned, it is not a valid color.
         */
        UNKNOWN,
        PERSON_COLOR_1,
        PERSON_COLOR_2,
        PERSON_COLOR_3,
        PERSON_COLOR_4,
        PERSON_COLOR_5,
        PERSON_COLOR_6,
        PERSON_COLOR_7,
        PERSON_TEXT_COLOR_1,
        PERSON_TEXT_COLOR_2,
        PERSON_TEXT_COLOR_3,
        PERSON_TEXT_COLOR_4,
        PERSON_TEXT_COLOR_5,
        PERSON_TEXT_COLOR_6,
        PERSON_TEXT_COLOR_7,
        BACKGROUND_COLOR,
        BAR_BUTTON_COLOR,
        BAR_TINT_COLOR,
        BAR_TEXT_COLOR,
        HEADER_BACKGROUND_COLOR,
        LEGACY_HEADER_BACKGROUND_COLOR,
        HEADER_TEXT_COLOR,
        INCONCLUSIVE_BUTTON_COLOR,
        INFORMATIONAL_BACKGROUND_COLOR,
        LINK_COLOR,
        LOGIN_BUTTON_COLOR,
        LOGIN_BUTTON_TEXT_COLOR,
        NEGATIVE_BACKGROUND_COLOR,
        NEGATIVE_BUTTON_COLOR,
        NEGATIVE_BUTTON_TEXT_COLOR,
        NEGATIVE_TEXT_COLOR,
        NEUTRAL_BUTTON_COLOR,
        NEUTRAL_BUTTON_TEXT_COLOR,
        POSITIVE_BACKGROUND_COLOR,
        POSITIVE_BUTTON_COLOR,
        POSITIVE_BUTTON_TEXT_COLOR,
        POSITIVE_TEXT_COLOR,
        SIGNUP_BUTTON_COLOR,
        SIGNUP_BUTTON_TEXT_COLOR,
        STATUS_BAR_TINT_COLOR,

        // Subjective per theme
        TAB_BAR_SELECTED_ITEM_COLOR,

        // Subjective per theme
        TINT_COLOR,

        // Subjective per theme
        UNREAD_INDICATOR_COLOR,

        // Subjective per theme
        UNREAD_INDICATOR_DOT_COLOR,

        // Subjective per theme
        WARNING_BACKGROUND_COLOR,

        // Subjective per theme
        POSITIVE_SEMANTIC_COLOR,

        // Subjective per theme
        NEGATIVE_SEMANTIC_COLOR
    }

    /**
     * To be implemented by subclasses. Given a BrandedColor enum, subclasses should return the correct color.
     *
     * @param color an enum for getting the branded color.
     * @return the branded color.
     */
    fun getBrandedColor(context: Context?, color: BrandedColor): Int

    /**
     * Returns the branded color in the form of a [Color] object.
     *
     * @param color (BrandedColor) an enum for getting the branded color.
     * @return (Color) the branded color.
     */
    @Composable
    fun getBrandedColor(color: BrandedColor): Color = Color(
        getBrandedColor(
            LocalContext.current,
            color
        )
    )

    /**
     * A new provider object is built on every read. Colors are fetched with the application
     * context from the component provider, which is null when that API is not registered.
     */
    private val colorProviderHelper: IBrandedColorProvider
        get() = object : IBrandedColorProvider {
            // Declared nullable, but this implementation never returns null because the theme's
            // getBrandedColor returns a plain Int.
            override fun getBrandedColor(color: BrandedColor): Int? {
                val context = ComponentAPIProvider.componentAPIProvider.get(
                    ComponentAPIKey.Application,
                    IApplicationComponentAPI::class.java
                )?.appContext
                return this@IPETheme.getBrandedColor(
                    context,
                    color
                )
            }
        }

    /**
     * Each read returns a new style instance, so callers should not rely on identity.
     */
    val cardStyle: ICardStyle
        get() = RegularCardStyle()

    val interactiveCardStyle: ICardStyle
        get() = InteractiveCardStyle()

    /**
     * Returns the [ITextStyle] instance for the equivalent [FontRamp].
     * Uses the site-wide override theme settings when they are active.
     *
     * @param fontRamp (FontRamp) the font ramp that you want to get the style for.
     * @return the [ITextStyle] instance.
     */
    fun getTextStyle(fontRamp: FontRamp): ITextStyle = if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
        // Override settings are read only when the override flag is set.
        val override = SiteWideThemeOverrideActivity.getOverrideThemeSettings()
        // The first override style whose font ramp matches wins. When none matches, the default
        // style for the ramp is used, so a partial override still yields a style.
        StyleProvider.getAllTextStyles(override, null).firstOrNull {
            (it as ITextStyle).fontRamp() == fontRamp
        } as ITextStyle? ?: fontRamp.getDefaultStyle(colorProviderHelper)
    } else {
        // Default styles get their colors through colorProviderHelper, which resolves them against
        // this theme.
        fontRamp.getDefaultStyle(colorProviderHelper)
    }

    /*
     * Allows for loading branded background images.
     */
    fun getImageForKeyFromLocal(key: String?): Bitmap? {
        // By default no local images exist, and null means there is no image for the key.
        return null
    }

    val backgroundImageUrl: String

    fun getImageForKey(key: String?, listener: ImageLoader.ILoadingListener) {
        // By default the listener gets a failure at once, on the caller's thread, before this call
        // returns.
        listener.onFailure()
    }
}
