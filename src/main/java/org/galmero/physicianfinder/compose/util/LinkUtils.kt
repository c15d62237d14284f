/*
 * Builds clickable text: buildTextWithLinks puts a base style over the whole text, then a link
 * style and a URL annotation over each linkable segment. The two style builders supply those
 * defaults from the same settings and differ only in their fallback colour.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily

@Composable
fun buildTextWithLinks(
    sourceText: String,
    textStyle: SpanStyle = getTextLinkSpanStyle(),
    linkableSegments: List<String>,
    links: List<String>,
    linkStyle: SpanStyle = getHyperLinkSpanStyle(),
    annotationTag: String = "ANNOTATION_TAG_URL"
): AnnotatedString {
    return buildAnnotatedString {
        append(sourceText)
        // The base style covers the full text, and the link styles added later over the same
        // ranges merge on top of it.
        addStyle(style = textStyle, start = 0, end = sourceText.length)
        // Segments pair with links by position, so links[index] throws if links is shorter than
        // linkableSegments. Only the first occurrence of each label is found, since indexOf
        // searches from the start. For "See terms here" and the segment "terms", the range is 4 to
        // 9.
        linkableSegments.forEachIndexed { index, label ->
            val startLinkStringIndex = sourceText.indexOf(label)
            val endLinkStringIndex = sourceText.indexOf(label) + label.length
            addStyle(
                style = linkStyle,
                start = startLinkStringIndex,
                end = endLinkStringIndex
            )
            // The URL is stored under annotationTag, so any lookup must use that same tag to find
            // it.
            addStringAnnotation(
                tag = annotationTag,
                annotation = links[index],
                start = startLinkStringIndex,
                end = endLinkStringIndex
            )
        }
    }
}

@Composable
fun getHyperLinkSpanStyle(
    fontSize: TextUnit = 16.sp,
    fontFamily: FontFamily = workSansFamily,
    fontWeight: FontWeight = FontWeight.Light,
    letterSpacing: Float = 0.01f,
    underline: Boolean = false,
    color: Color? = null
): SpanStyle {
    // An explicit color wins; otherwise the link blue comes from resources, which needs a
    // composable context.
    val linkColor: Color = color ?: colorResource(id = R.color.clickable_links_blue)

    // letterSpacing is in em, so 0.01 is a hundredth of the font size, about 0.16sp at the default
    // 16.sp.
    val letterSpacingEm = TextUnit(letterSpacing, TextUnitType.Em)
    val textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None

    return SpanStyle(
        color = linkColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacingEm,
        textDecoration = textDecoration
    )
}

/**
 * Takes the same parameters as getHyperLinkSpanStyle, but its colour fallback needs no resource
 * lookup.
 */
@Composable
fun getTextLinkSpanStyle(
    fontSize: TextUnit = 16.sp,
    fontFamily: FontFamily = workSansFamily,
    fontWeight: FontWeight = FontWeight.Light,
    letterSpacing: Float = 0.01f,
    underline: Boolean = false,
    color: Color? = null
): SpanStyle {
    // The fallback here is GalmeroColorPalette.lightGrey rather than the link blue, so plain text looks different from
    // links.
    val linkColor: Color = color ?: GalmeroColorPalette.lightGrey

    val letterSpacingEm = TextUnit(letterSpacing, TextUnitType.Em)
    val textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None

    return SpanStyle(
        color = linkColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacingEm,
        textDecoration = textDecoration
    )
}
