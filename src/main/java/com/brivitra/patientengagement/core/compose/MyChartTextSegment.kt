/*
 * Describes a run of text with a font ramp, optional bold or underline attributes and an optional
 * color. Each segment appends itself to an AnnotatedString under one span style.
 * styleSubstringInText splits a text around each occurrence of a substring and gives the matches
 * one segment's style and the other pieces another. The result is a list meant to be appended in
 * order.
 */
package com.brivitra.patientengagement.core.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.MyChartTextView

data class MyChartTextSegment(
    val text: String,
    val fontRamp: FontRamp,
    val attributes: List<MyChartTextSegmentAttribute> = emptyList(),
    val overrideColor: Int? = null // ARGB color to use instead of FontRamp's color
) {

    internal fun append(builder: AnnotatedString.Builder) {
        // Color, size and weight come from the ramp's style; BOLD and UNDERLINE override weight
        // and decoration, and overrideColor replaces the color.
        val textStyle = MyChartTextView.Companion.getTextStyle(fontRamp)
        val spanStyle = SpanStyle(
            color = Color(overrideColor ?: textStyle.fontColor(false)),
            fontSize = textStyle.fontSize().sp,
            fontWeight = if (attributes.contains(MyChartTextSegmentAttribute.BOLD)) FontWeight.Bold else textStyle.fontWeight().toCompose(),
            textDecoration = if (attributes.contains(MyChartTextSegmentAttribute.UNDERLINE)) TextDecoration.Underline else TextDecoration.None
        )
        // Popping back to the index from pushStyle in finally keeps the builder's style stack
        // balanced even if append throws.
        val stringBuilderIndex = builder.pushStyle(spanStyle)
        try {
            builder.append(text)
        } finally {
            builder.pop(stringBuilderIndex)
        }
    }

    companion object {
        private fun splitAroundSubstring(string: String, substring: String): List<String> {
            // Each match is wrapped in this marker and the text is then split on it. For example,
            // "a-b-a" around "b" gives ["a-", "b", "-a"], and a match at the start leaves an empty
            // first piece.
            val separator = "~|~"
            val replaced = string.replace(substring, "$separator$substring$separator")
            return replaced.split(separator)
        }

        fun styleSubstringInText(text: String, substringToStyle: String, textStyle: MyChartTextSegment, substringStyle: MyChartTextSegment): List<MyChartTextSegment> {
            val textSegments = mutableListOf<MyChartTextSegment>()
            for (string in splitAroundSubstring(text, substringToStyle)) {
                // Pieces that equal the substring, ignoring case, take substringStyle; every other
                // piece, empty ones included, takes textStyle.
                if (string.equals(substringToStyle, true)) {
                    textSegments.add(MyChartTextSegment(string, substringStyle.fontRamp, substringStyle.attributes, substringStyle.overrideColor))
                } else {
                    textSegments.add(MyChartTextSegment(string, textStyle.fontRamp, textStyle.attributes, textStyle.overrideColor))
                }
            }

            return textSegments
        }
    }
}
