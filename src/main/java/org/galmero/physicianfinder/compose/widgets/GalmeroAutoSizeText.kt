package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs
import kotlin.math.ceil

@Composable
fun GalmeroAutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    stepSize: Dp = 5.dp,
    fontSize: TextUnit? = null,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    alignment: Alignment? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    onSizeChanged: (fontSize: TextUnit) -> Unit = {}
) {
    BoxWithConstraints(
        modifier = modifier,
        // Without an explicit alignment, place the text according to its text alignment
        contentAlignment = alignment ?: when (textAlign) {
            TextAlign.Left -> Alignment.TopStart
            TextAlign.Right -> Alignment.TopEnd
            TextAlign.Center -> Alignment.Center
            TextAlign.Justify -> Alignment.TopCenter
            TextAlign.Start -> Alignment.TopStart
            TextAlign.End -> Alignment.TopEnd
            else -> Alignment.TopStart
        }
    ) {
        // Start from maxFontSize when given, otherwise from 100.sp as a first guess that the width
        // loop scales up or down.
        var currentSize = when {
            !maxFontSize.isUnspecified -> maxFontSize
            else -> 100.sp
        }

        // The lambda reads currentSize when it is called, so each call lays out at the current
        // size. Width is bounded but height is not, so height is checked separately below.
        val measure: @Composable () -> Paragraph = {
            val merged = style.merge(
                TextStyle(
                    color = color,
                    fontSize = currentSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight
                )
            )
            val maxWidthPx = ceil(LocalDensity.current.run { maxWidth.toPx() }).toInt()
            Paragraph(
                text = text,
                style = merged,
                constraints = Constraints(maxWidth = maxWidthPx),
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current,
                spanStyles = emptyList(),
                placeholders = emptyList(),
                maxLines = maxLines,
                ellipsis = false
            )
        }

        var paragraph = measure()

        // Aiming half a step under maxWidth and stopping within half a step of that lands the
        // width between maxWidth - stepSize and maxWidth. With 200dp and 5dp, that is 195dp to
        // 200dp.
        val target = maxWidth - (stepSize / 2)

        // With infinite width and no starting size, the scaling loop would have no finite target.
        if (target == Dp.Infinity && maxFontSize.isUnspecified) {
            throw IllegalStateException("maxFontSize must be specified if the target with isn't finite!")
        }

        val density = LocalDensity.current

        // With maxFontSize set, text is only shrunk when it is too wide at that size. It is never
        // grown. Empty text has no width to scale from, so it keeps the starting size.
        val performStep = paragraph.maxIntrinsicWidth > 0f &&
            (maxFontSize.isUnspecified || target < density.run { paragraph.maxIntrinsicWidth.toDp() })
        if (performStep) {
            while (density.run { abs((target - paragraph.maxIntrinsicWidth.toDp()).toPx()).toDp() } > stepSize / 2) {
                // Width is treated as proportional to font size. A target of 197.5dp and a width
                // of 395dp give 0.5, so 100.sp becomes 50.sp.
                val factor = density.run { target.toPx() } / paragraph.maxIntrinsicWidth
                currentSize *= factor
                paragraph = measure()
            }
        }
        // The width fit ignores height and the line limit, so shrink by 10% per pass until all
        // three fit. For example, 50.sp becomes 45.sp and then 40.5.sp. No size removes a line
        // break, and a fixed (sp) line height keeps each line's height, so the line limit counts
        // only while the breaks fit it, and with such a line height the box height counts only
        // while a line wraps or a pass still lowers the height: two lines at 40.sp never fit 20.dp.
        val hardLines = text.count { it == '\n' } + 1
        val fixedLineHeight = lineHeight.takeOrElse { style.lineHeight }.isSp
        var lastHeight = Float.POSITIVE_INFINITY
        while (
            paragraph.didExceedMaxLines && hardLines <= maxLines ||
            maxHeight < density.run { paragraph.height.toDp() } &&
                (!fixedLineHeight || paragraph.lineCount > hardLines || paragraph.height < lastHeight) ||
            maxWidth < density.run { paragraph.maxIntrinsicWidth.toDp() }
        ) {
            lastHeight = paragraph.height
            currentSize *= 0.9f
            paragraph = measure()
        }

        // Enforce the super max font size if needed
        if (!maxFontSize.isUnspecified && currentSize > maxFontSize) {
            currentSize = maxFontSize
        }

        // Enforce the super min font size if needed
        if (!minFontSize.isUnspecified && currentSize < minFontSize) {
            currentSize = minFontSize
        }

        // Observe and report font size changes
        LaunchedEffect(currentSize) {
            snapshotFlow { currentSize }.collectLatest { size ->
                onSizeChanged(size)
            }
        }

        // An explicit fontSize wins for display, but onSizeChanged still gets the computed size.
        Text(
            text = text,
            color = color,
            fontSize = fontSize ?: currentSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
