// Stand-in for dev.jeziellago:compose-markdown's MarkdownText (not served here): renders the
// markdown's text with **bold** spans and [label](url) links; a tapped link goes to onLinkClicked.
package dev.jeziellago.compose.markdowntext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

private val token = Regex("""\*\*(.+?)\*\*|\[([^\]]+)]\(([^)]+)\)""")

internal fun markdownToAnnotated(markdown: String, linkColor: Color): AnnotatedString = buildAnnotatedString {
    // Headings lose their # marks and list lines their "* " or "- " bullet, with no heading size
    // or list layout, and other markdown such as *italic* or `code` stays as written; the library
    // renders full markdown through Markwon.
    val text = markdown.lines().joinToString("\n") { it.trimStart('#', ' ').removePrefix("* ").removePrefix("- ") }
    var last = 0
    token.findAll(text).forEach { match ->
        append(text.substring(last, match.range.first))
        val bold = match.groups[1]
        if (bold != null) {
            pushStyle(SpanStyle(fontWeight = FontWeight.Bold)); append(bold.value); pop()
        } else {
            pushStringAnnotation("URL", match.groupValues[3])
            pushStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
            append(match.groupValues[2]); pop(); pop()
        }
        last = match.range.last + 1
    }
    append(text.substring(last))
}

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontResource: Int? = null,
    style: TextStyle = TextStyle.Default,
    linkColor: Color = Color.Blue,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val annotated = markdownToAnnotated(markdown, linkColor)
    val fontStyle = fontResource?.let { style.copy(fontFamily = FontFamily(Font(it))) } ?: style
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = if (color == Color.Unspecified) fontStyle else fontStyle.copy(color = color),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        onClick = { offset ->
            annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLinkClicked?.invoke(it.item) }
        }
    )
}
