package org.galmero.physicianfinder.compose.util

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import java.net.URI
import java.util.Locale

/**
 * Null is treated as an empty string, so the result is never null; flag 0 is the legacy parsing
 * mode.
 */
fun String?.htmlToPlainText(): String {
    return HtmlCompat.fromHtml(this ?: "", 0).toString()
}

@Composable
fun Int.asString(): String = stringResource(this)

/**
 * Only the first character of each space-separated word changes and the rest keep their case.
 * Trimming runs after the join, so " dr  smith " becomes "Dr  Smith" with the inner double space
 * kept.
 */
fun String.capitalizeWords(): String {
    return split(" ").joinToString(" ") { word ->
        word.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }.trim()
}

fun String.containsDigit(): Boolean = any {
    it.isDigit()
}
fun String.containsLowercase(): Boolean = any {
    it.isLetter() && it.isLowerCase()
}
fun String.containsUppercase(): Boolean = any {
    it.isLetter() && it.isUpperCase()
}

fun String.isWebUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Removes a trailing space plus a 5-digit or ZIP+4 code at the very end, so "Marietta, GA
 * 30060-1234" becomes "Marietta, GA". Null stays null.
 */
fun String?.stripZipCode(): String? = this?.replace(Regex("\\s\\d{5}(-\\d{4})?$"), "")

/**
 * Remove all html tags from a string.
 */
fun String.stripHtmlTags(): String = this.replace(Regex("<.*?>"), "")

/**
 * Prepends the site's domain to the href of anchor tags that hold a relative link.
 * Returns an empty string for null or on failure.
 */
fun String?.rewriteRelativeLinks(): String = try {
    // Hrefs starting with http:, https:, mailto: or tel: are left alone. Other hrefs are appended
    // to the domain as they are, so they need a leading slash.
    this?.trim()?.replace(
        Regex("<a\\s+([^>]*?)href=[\"'](?!https?:|mailto:|tel:)([^\"']+)[\"']([^>]*)>")
    ) {
        "<a ${it.groupValues[1]}href=\"https://www.health-system.example${it.groupValues[2]}\"${it.groupValues[3]}>"
    }.orEmpty()
} catch (ignored: Exception) {
    ""
}

/**
 * If the current string is not a web URL, then assume it is a relative url beginning with a slash ("/")
 * and prepend the site's domain to it.
 * */
fun String?.toAbsoluteUrl(): String = try {
    // Only the parsed path is kept, so "/doctors?id=5" becomes ".../doctors" without the query.
    // Any exception yields an empty string.
    if (!Patterns.WEB_URL.matcher(this).matches()) "https://www.health-system.example${URI(this).path}" else this.orEmpty()
} catch (ignored: Exception) {
    ""
}

fun String.extractDigits(): String {
    return replace(Regex("[^0-9]"), "")
}

/**
 * Turns the two-character sequence backslash, n into a real newline.
 */
fun String.unescapeNewlines(): String = replace("\\n", "\n")

/**
 * Replaces the ul (or ol) lists with their trimmed items separated by line breaks, and adds a
 * line break after heading blocks that are followed by a paragraph and a div.
 */
fun String.reformatHtmlList(isOrderedList: Boolean = false): String {
    val tag = if (isOrderedList) "ol" else "ul"
    var adjustedHtml = this

    val listRegex = Regex("<\\s*$tag\\s*>(.*?)<\\s*/\\s*$tag\\s*>", RegexOption.DOT_MATCHES_ALL)
    if (listRegex.containsMatchIn(adjustedHtml)) {
        // Group 0 is the whole match including the list tags. Anything inside the list that is not
        // an li element is dropped.
        adjustedHtml = listRegex.replace(adjustedHtml) { matchResult ->
            val listContent = matchResult.groupValues[0]

            "<br/>" + Regex("<\\s*li\\s*>(.*?)<\\s*/\\s*li\\s*>", RegexOption.DOT_MATCHES_ALL).findAll(listContent).joinToString("<br/><br/>") { liMatch ->
                liMatch.groupValues[1].trim()
            }
        }
    }

    // A <br/> goes right after the opening div tag, and only when a heading block is followed by
    // its closing heading tag, then a p and a div separated by whitespace.
    adjustedHtml = Regex("(<h[1-6].*?>.*?</h[1-6]>\\s*<p.*?>\\s*<div.*?>)", RegexOption.DOT_MATCHES_ALL).replace(adjustedHtml) {
        it.groupValues[1] + "<br/>"
    }

    return adjustedHtml
}

/** The string for [id], or null when there is no resource (0). */
@Composable
fun stringResourceOrNull(id: Int?): String? = id?.takeIf { it != 0 }?.let { stringResource(it) }

/** Turns the HTML entities the content uses back into characters, so escaped markup becomes tags. */
fun decodeHTMLString(text: String): String = text
    .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
    .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")

/** Rewrites the HTML that MarkdownText shows (bold, links, breaks, paragraphs, list items) as markdown and drops other tags. */
fun convertHTMLToMarkdown(html: String): String = html
    .replace(Regex("<a\\s+[^>]*href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", RegexOption.IGNORE_CASE), "[$2]($1)")
    .replace(Regex("</?(b|strong)>", RegexOption.IGNORE_CASE), "**")
    .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
    .replace(Regex("</p>", RegexOption.IGNORE_CASE), "\n\n")
    .replace(Regex("<li>", RegexOption.IGNORE_CASE), "- ")
    .replace(Regex("</li>", RegexOption.IGNORE_CASE), "\n")
    .replace(Regex("<[^>]+>"), "")
    .trim()

/** The text without the blank lines that end it (the space they would leave below it); null gives "". */
fun String?.removeBottomMargin(): String = orEmpty().trimEnd('\n', '\r', ' ')
