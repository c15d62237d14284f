/*
 * Renders text in Compose from one of three sources: a plain string, a string resource, or a list
 * of styled segments. Each public overload, and the activity title, forwards to the private
 * MyChartCoreText. That function builds one AnnotatedString from whichever source is non-null. It
 * takes default color, size and weight from the style that MyChartTextView.getTextStyle returns
 * for a font ramp, and explicit color or fontSize arguments replace those defaults.
 */
package com.brivitra.patientengagement.core.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.MyChartTextView

/**
 * Displays the string from a string resource [text] with a style from the given [fontRamp].
 */
@Composable
fun MyChartText(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    fontRamp: FontRamp = FontRamp.Body,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The resource ID is passed as integer, so MyChartCoreText resolves it with stringResource;
    // color and fontSize stay null, so both come from the ramp style.
    MyChartCoreText(modifier, integer = text, ramp = fontRamp, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
}

/**
 * Displays string [text] with a style from the given [fontRamp].
 */
@Composable
fun MyChartText(
    text: String,
    modifier: Modifier = Modifier,
    fontRamp: FontRamp = FontRamp.Body,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The string goes in as text, the first source MyChartCoreText checks.
    MyChartCoreText(modifier, text = text, ramp = fontRamp, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
}

/**
 * Displays the activity title text over the menu bar
 */
@Composable
fun MyChartActivityTitleText(
    text: String,
    theme: IPETheme
) {
    // The color comes from the theme's branded bar color rather than the ramp, so the title
    // matches the menu bar it sits on.
    val textColor = theme.getBrandedColor(IPETheme.BrandedColor.BAR_TEXT_COLOR)
    // Converting 18.dp through the current density cancels the user's font scale: at fontScale 1.5
    // this gives 12.sp, which still renders 18dp tall.
    val fontSize = with(LocalDensity.current) {
        18.dp.toSp()
    }

    // No ramp is passed, so weight comes from the Body style. The layoutId tag lets a
    // ConstraintLayout parent place the title, and long titles are cut to one ellipsized line.
    MyChartCoreText(
        modifier = Modifier
            .padding(start = 8.dp)
            .layoutId("MyChartActivityTitleText"),
        text = text,
        color = textColor,
        fontSize = fontSize,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Shows exactly one of text, the string resource integer or the segments, checked in that order.
@Composable
private fun MyChartCoreText(
    modifier: Modifier = Modifier,
    @StringRes integer: Int? = null,
    text: String? = null,
    segments: List<MyChartTextSegment>? = null,
    color: Color? = null,
    fontSize: TextUnit? = null,
    ramp: FontRamp = FontRamp.Body,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // If several sources are given, text wins over integer, and integer wins over segments. With
    // all three null the string is empty and nothing visible is drawn.
    val annotated = buildAnnotatedString {
        if (text != null) {
            append(text)
        } else if (integer != null) {
            append(stringResource(integer))
        } else if (segments != null) {
            // Each segment appends itself, with its own styling, to this builder in list order.
            segments.forEach { it.append(this) }
        }
    }

    // The ramp style supplies defaults only; the elvis operators below let explicit arguments
    // replace its color and size.
    val style = MyChartTextView.getTextStyle(ramp)

    Text(
        text = annotated,
        modifier = modifier,
        color = color ?: Color(style.fontColor(false)),
        fontSize = fontSize ?: style.fontSize().sp,
        fontWeight = style.fontWeight().toCompose(),
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Displays an array of text label segments with a mixture of styles.
 * Example: <code>MyChartText(listOf(MyChartTextSegment("Hello, ", FontRamp.Body), MyChartTextSegment("World!", FontRamp.Body)))</code>
 */
@Composable
fun MyChartText(
    segments: List<MyChartTextSegment>,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // No ramp or color is passed, so the Body style sets the base color, size and weight under any
    // per-segment styling.
    MyChartCoreText(modifier, segments = segments, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
}

/**
 * Displays string [text] in the given [color] with a style from the given [fontRamp].
 */
@Composable
fun MyChartText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontRamp: FontRamp = FontRamp.Body,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Color has no default and follows modifier, so callers must pass it by name, as the preview
    // does.
    MyChartCoreText(modifier, color = color, text = text, ramp = fontRamp, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
}

/**
 * Stacks one sample of each overload with 8dp gaps for the design preview.
 */
@Preview
@Composable
private fun PreviewMyChartText() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        MyChartText("Hello, World!")
        MyChartText(R.string.wp_generic_ok, fontRamp = FontRamp.H1)
        MyChartText(
            listOf(
                MyChartTextSegment("Normal,", FontRamp.Body),
                MyChartTextSegment(" Bold,", FontRamp.Body, listOf(MyChartTextSegmentAttribute.BOLD)),
                MyChartTextSegment(
                    " Underline,",
                    FontRamp.Body,
                    listOf(MyChartTextSegmentAttribute.UNDERLINE),
                ),
                MyChartTextSegment(
                    " Bold & Underline",
                    FontRamp.Body,
                    listOf(
                        MyChartTextSegmentAttribute.BOLD,
                        MyChartTextSegmentAttribute.UNDERLINE,
                    ),
                ),
            ),
        )
        // A helper builds the segments from the full text, the substring "link" and two template
        // segments; the second uses the Link ramp with underline.
        MyChartText(
            MyChartTextSegment.styleSubstringInText(
                "Text with a link",
                "link",
                MyChartTextSegment("", FontRamp.Body),
                MyChartTextSegment("", FontRamp.Link, listOf(MyChartTextSegmentAttribute.UNDERLINE)),
            ),
        )
        // Exercises the color overload with Color.Unspecified, which overrides the ramp color.
        MyChartText("Color override", color = Color.Unspecified)
    }
}
