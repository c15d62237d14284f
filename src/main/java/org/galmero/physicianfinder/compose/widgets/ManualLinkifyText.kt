/*
 * Renders a string as clickable text in which email addresses, web URLs and matches of the
 * LinkPatterns pattern are underlined in navy and tagged with a "URL" string annotation. The text
 * is scanned left to right, and each step links the earliest match of the three regexes. A tap
 * reads the annotation at the tapped offset and passes its value to onUrlClick.
 */
package org.galmero.physicianfinder.compose.widgets

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.util.LinkPatterns

@Composable
fun ManualLinkifyText(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    text: String?,
    onUrlClick: ((url: String) -> Unit)? = null
) {
    // A null text emits no composable at all.
    if (text == null) return

    val emailRegex = Patterns.EMAIL_ADDRESS.toRegex()
    val urlRegex = Patterns.WEB_URL.toRegex()
    val customRegex = LinkPatterns.pattern().toRegex()

    val annotatedString = buildAnnotatedString {
        var lastIndex = 0

        while (lastIndex < text.length) {
            // sortedBy is stable, so when two regexes match at the same start, list order decides:
            // email, then the custom pattern, then the URL.
            val matches = listOfNotNull(
                emailRegex.find(text, lastIndex),
                customRegex.find(text, lastIndex),
                urlRegex.find(text, lastIndex)
            ).sortedBy { it.range.first }

            val nextMatch = matches.firstOrNull()

            if (nextMatch != null && nextMatch.range.first >= lastIndex) {
                append(text.substring(lastIndex, nextMatch.range.first))

                // Trailing punctuation is kept outside of the link
                val matchedText = nextMatch.value
                // For example, a match of "example.com." links "example.com" and appends "." as
                // plain text.
                val trimmedUrl = matchedText.trimEnd('.', ',', ';', '!', '?')
                val suffix = matchedText.substring(trimmedUrl.length)

                // The annotation is pushed before the style and popped after it, so both cover
                // exactly the trimmed text.
                pushStringAnnotation("URL", trimmedUrl)
                pushStyle(
                    SpanStyle(
                        color = GalmeroColorPalette.navy,
                        textDecoration = TextDecoration.Underline
                    )
                )
                append(trimmedUrl)
                pop() // SpanStyle
                pop() // Annotation

                append(suffix)

                // The scan resumes after the whole match, including the trimmed suffix.
                lastIndex = nextMatch.range.last + 1
            } else {
                // With no further match, the rest of the text is appended unstyled.
                append(text.substring(lastIndex))
                break
            }
        }
    }

    // Taps outside a link, or with no onUrlClick, do nothing.
    ClickableText(
        modifier = modifier,
        style = style,
        text = annotatedString,
        onClick = { offset ->
            annotatedString
                .getStringAnnotations("URL", offset, offset)
                .firstOrNull()
                ?.let { annotation -> onUrlClick?.invoke(annotation.item) }
        },
    )
}
