/*
 * Builds two font families and the text styles the app draws with. The private h1 to overline
 * styles leave fontFamily unset and are gathered into one Material Typography whose
 * defaultFontFamily is the Roboto family. getTypography hands that object to MaterialTheme in
 * galmeroTheme, so those styles render in Roboto. GalmeroTypography is a separate set of Work Sans
 * styles that screens read directly rather than through MaterialTheme. Many of its members are
 * aliases that point at a few base styles built by its style helper.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R

/**
 * fontFamily
 */
private val robotoFamily = FontFamily(
    androidx.compose.ui.text.font.Font(R.font.roboto),
    androidx.compose.ui.text.font.Font(R.font.roboto_bold),
    androidx.compose.ui.text.font.Font(R.font.roboto_medium),
    androidx.compose.ui.text.font.Font(R.font.roboto_light),
)

/**
 * Each Work Sans file is tagged with its weight, so a TextStyle's fontWeight picks the file to
 * draw with; GalmeroTypography reaches this family through its own same-named property.
 */
public val workSansFamily = FontFamily(
    Font(R.font.work_sans, FontWeight.Normal),
    Font(R.font.work_sans_semibold, FontWeight.SemiBold),
    Font(R.font.work_sans_medium, FontWeight.Medium),
    Font(R.font.work_sans_bold, FontWeight.Bold),
    Font(R.font.work_sans_extra_bold, FontWeight.ExtraBold),
    Font(R.font.work_sans_black, FontWeight.Black),
)


/**
 * textStyle
 */
private val h1 = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontSize = 96.sp,
)
/**
 * Em spacing scales with the font size: 0.03em at 60sp comes to 1.8sp between letters.
 */
private val h2 = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontSize = 60.sp,
    letterSpacing = 0.03.em
)
private val h3 = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontSize = 48.sp,
    letterSpacing = 0.03.em
)
private val h4 = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontSize = 34.sp,
    letterSpacing = 0.03.em
)
private val h5 = TextStyle(
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontSize = 24.sp,
    letterSpacing = 0.03.em
)
private val h6 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontSize = 20.sp,
    letterSpacing = 0.03.em
)
private val body1 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontSize = 16.sp,
    letterSpacing = 0.03.em
)
private val body2 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.03.em
)
/**
 * No fontStyle is set here or on overline. The caption's spacing is in sp, as the default
 * subtitle1's is: a text field's label moves between the two, and sp cannot be blended with em.
 */
private val caption = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    letterSpacing = 0.4.sp
)
/**
 * Here spacing is in em, so 0.4em at 10sp comes to 4sp, ten times the caption's fixed 0.4sp.
 */
private val overline = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    letterSpacing = 0.4.em,
)
/**
 * typography
 */
private val typography = Typography(
    defaultFontFamily = robotoFamily,
    h1 = h1,
    h2 = h2,
    h3 = h3,
    h4 = h4,
    h5 = h5,
    h6 = h6,
    body1 = body1,
    body2 = body2,
    caption = caption,
    overline = overline,
)

/**
 * Returns the single typography value above, so every call gives the same instance.
 */
fun getTypography(): Typography{
    return typography;
}

/**
 * The named text styles the screens read, in Work Sans (fontFamily is the Roboto family that
 * getTypography() defaults to).
 */
object GalmeroTypography {
    /**
     * Names the top-level workSansFamily in full, since an unqualified name inside this object
     * would resolve to this property and call itself.
     */
    val workSansFamily: FontFamily get() = org.galmero.physicianfinder.compose.resources.workSansFamily
    val fontFamily: FontFamily get() = robotoFamily
    /**
     * Both return the object itself, so typography.h5, typography().h5 and h5 all reach the same
     * style.
     */
    val typography: GalmeroTypography get() = this

    fun typography(): GalmeroTypography = this

    /**
     * Every style built here sets Work Sans and leaves letterSpacing and lineHeight unset; the
     * weight defaults to Normal, so style(14) gives 14sp in the work_sans file.
     */
    private fun style(size: Int, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontFamily = workSansFamily, fontWeight = weight, fontSize = size.sp)

    val displayMedium = style(34, FontWeight.SemiBold)
    val displaySmall = style(28, FontWeight.SemiBold)
    val headlineSmall = style(24, FontWeight.SemiBold)
    val h5 = style(24, FontWeight.Medium)
    val h6 = style(20, FontWeight.Medium)
    val titleLarge = style(22, FontWeight.SemiBold)
    /**
     * FontWeight.Black selects the work_sans_black file registered in workSansFamily.
     */
    val titleLargeBlack = style(22, FontWeight.Black)
    val titleMedium = style(16, FontWeight.SemiBold)
    val titleMediumBlack = style(16, FontWeight.Black)
    /**
     * Each alias holds the same TextStyle object as the member it names, so it must stay below
     * that member in this object.
     */
    val title = titleLarge
    val header = titleLarge
    val headerText = titleMedium
    val headerTextStyle = titleMedium
    val headerTitle = titleLarge
    val heading = titleLarge
    val dialogTitle = titleLarge
    val bodyLarge = style(16)
    val bodyMedium = style(14)
    val bodySmall = style(12)
    val body = bodyLarge
    val body1 = bodyLarge
    val body2 = bodyMedium
    val bodyRegular = bodyLarge
    val bodySemiBold = style(16, FontWeight.SemiBold)
    val bodyText = bodyLarge
    val bodyTextStyle = bodyLarge
    val baseTextStyle = bodyLarge
    val defaultBody = bodyLarge
    val messageTextStyle = bodyMedium
    val primaryText = bodyLarge
    val secondaryText = bodyMedium
    val optionStyle = bodyLarge
    /**
     * Built apart from bodySemiBold with the same size and weight, so the two are equal by value
     * but separate objects, and either can be changed without touching the other.
     */
    val buttonTextStyle = style(16, FontWeight.SemiBold)
    val labelLarge = style(14, FontWeight.Medium)
    val labelLargeBlack = style(14, FontWeight.Black)
    val labelMedium = style(12, FontWeight.Medium)
    val label = labelLarge
    val labelStyle = labelLarge
    val tabLabel = labelLarge
    val sectionLabel = labelLarge
    val sectionCounter = labelMedium
    /**
     * Unlike the caption in getTypography, this one is Work Sans and has no letter spacing.
     */
    val caption = bodySmall
    val captionText = bodySmall
    val bodyStyle = bodyLarge
    val titleStyle = titleLarge
}
