/*
 * Gathers string helpers. An input filter drops characters outside an allowed set. InputWrapper
 * builders run a FormValidator check and store the typed value together with its result. Parsers,
 * formatters and checks handle names, addresses, dates, zip codes and HTML list or image markup,
 * and builders make clickable or styled spans. Nearly all are stateless extensions; the only
 * shared value is the single sanitizing filter that getSanitizingFilter hands out.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.data.model.sharecare.ShareCareGender
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * One instance, created once, is returned on every getSanitizingFilter call.
 */
private val sanitizingFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterInput(source, start, end, dest, dstart, dend)
}

// Removes characters outside the allowed set from the input
private fun filterInput(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
    var result = source

    // A null source gives an empty result; otherwise disallowed input keeps only its allowed
    // characters, whatever start and end are.
    if (result == null || result.matchesAllowedChars() == true.not()) {
        // Each character is checked on its own, so "ab#c" becomes "abc"; a null source falls
        // through to the empty string.
        result = result?.filter { "$it".matchesAllowedChars() == true } ?: ""
    }

    return result
}

fun String?.toCamelCase(): String? {
    // Splits on whitespace runs, lowercases the first word and uppercases only the first letter of
    // the rest, so "ABC def" becomes "abcDef"; a leading space yields an empty first word.
    return this?.split("\\s+".toRegex())?.mapIndexed { index, word ->
        if (index == 0)
            word.lowercase()
        else
            word.replaceFirstChar(Char::uppercaseChar)
    }?.joinToString("")
}

fun trimWrapperInput(wrapper: InputWrapper): InputWrapper
{
    return wrapper.copy(value = wrapper.value.trim())
}

fun String.trimText(): String
{
    return trim()
}

fun withValidation(wrapper: InputWrapper, input: String, comparison: String? = null, isRequired: Boolean = true): InputWrapper {
    val validation = FormValidator.validateAlphaOnly(input, comparison, isRequired)

    return wrapper.copy(input, validation, true)
}

fun withMaxLength(wrapper: InputWrapper, input: String, maxCharacters: Int, isRequired: Boolean)
    : InputWrapper
{

    val errors = FormValidator.validateLength(input, maxCharacters, isRequired)
    return wrapper.copy(input, errors, true)
}

fun withEmailValidation(wrapper: InputWrapper, input: String, comparison: String? = null): InputWrapper
{
    val validation = FormValidator.validateEmail(input, comparison)

    return wrapper.copy(input, validation, true)
}

fun withPhoneValidation(wrapper: InputWrapper, input: String): InputWrapper
{
    val validation = FormValidator.validatePhone(input)

    // Unlike the other with* builders, only value and errorIds are replaced; every other field
    // keeps its current value.
    return wrapper.copy(value = input, errorIds = validation)
}

fun withZipCodeValidation(wrapper: InputWrapper, input: String): InputWrapper
{
    val validation = FormValidator.validateZipCode(input)

    return wrapper.copy(input, validation, true)
}

/**
 * Null gives ""; the default keeps at most 99 characters.
 */
fun String?.truncate(paramCharacterLimit: Int = 99) = if (this != null) this.take(paramCharacterLimit) else ""

fun String?.uriPath(): String
{
    var result = ""

    if (this != null)
    {
        // Only the path part is kept, cut to 99 characters; a null input or a URI without a path
        // gives "".
        result = Uri.parse(this).path?.let { path ->
            path.truncate()
        } ?: result
    }

    return result
}

fun String.toGender(): ShareCareGender
{
    // Matching uses the device locale; any other value, including an empty string, maps to
    // PREFER_NOT_TO_ANSWER.
    return when(lowercase(Locale.getDefault()))
    {
        "male" -> ShareCareGender.MALE
        "female" -> ShareCareGender.FEMALE
        else -> ShareCareGender.PREFER_NOT_TO_ANSWER
    }
}

fun Int.intToText(): String
{
    return ResourceResolver.StringResolver(this).getString()
}



fun String.joinAddress(address2: String?): String
{
    // Everything after the last ", " is dropped before address2 is appended. "1 Main St,
    // Springfield" plus "Apt 2" gives "1 Main St, Apt 2". Without a comma the whole string is
    // kept.
    return if (address2.isNullOrBlank().not()) {
        (substringBeforeLast(", ") + ", $address2").trim()
    } else {
        substringBeforeLast(", ")
    }
}


fun String.capitalizeWords(): String
{
    // Splitting on single spaces keeps empty parts, so "ab  cd" becomes "Ab  Cd" with the double
    // space intact; only the outer spaces are trimmed at the end.
    val parts = split(" ")
    var result = ""

    parts.forEach { word ->
        var processed = word
        if ( processed.isNotEmpty() ) {
            val first = processed[0]
            val temp = if ( first.isLowerCase() ) {
                first.uppercase(Locale.getDefault())
            } else {
                "$first"
            }
            processed = temp + processed.substring(1)
        }

        result += "$processed "
    }

    return result.trim()
}

fun String.containsIgnoreCase(case: String)
    : Boolean
{
    // Root-locale lowercasing keeps results the same on every device; an empty argument always
    // matches.
    val stringLowercase = lowercase(Locale.ROOT)
    val incomingLowercase = case.lowercase(Locale.ROOT)
    return stringLowercase.contains(incomingLowercase)
}

fun String.toMillis(): Long?
{
    var mDate: Long? = null

    try {
        // SimpleDateFormat is lenient by default, and parse reads only from the start, so trailing
        // text is ignored. If the slash form fails, the dashed year-first form is tried, and null
        // is returned when both fail.
        mDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(this)?.time
    } catch (ex: ParseException) {
        try {
            mDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)?.time
        } catch (exception: Exception) {
            // no date
        }
    }

    return mDate
}

fun String?.extractListItems(): List<String>
{
    if ( this == null ) {
        return listOf()
    }
    val list = mutableListOf<String>()

    // The non-greedy group takes each list item separately; "." skips newlines, so an item
    // spanning lines, or an empty <li></li>, is not collected.
    val matcher = Pattern.compile("<li>(.+?)</li>").matcher(this)
    while (matcher.find()) {
        val match = matcher.group(1)?.let { fromHtmlWithoutImages(it).toString() }
        if (match != null) {
            list.add(match)
        }
    }

    return list.toList()
}

fun String?.toUsDateString(): String?
{
    // Null from parseSlashDate propagates as null; otherwise the result is month/day/four-digit
    // year.
    return this.parseSlashDate()?.let { date ->
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        date.format(formatter)
    }
}

fun getSanitizingFilter() = sanitizingFilter

fun fromHtmlWithoutImages(htmlBody: String): Spanned
{
    // Removes image tags that end in "/>" or "/img>" before compact HTML parsing, so no image
    // placeholders remain in the Spanned.
    val imageRegex = "<img.+?/(img)*>".toRegex()
    val newString = htmlBody.replace(imageRegex, "")
    return Html.fromHtml(newString, Html.FROM_HTML_MODE_COMPACT)
}


fun String.applyClickableSpans(color: Int, underline: Boolean, spans: List<Pair<String, (() -> Unit)>>): SpannableString
{
    val linkedString = SpannableString(this)

    if ( spans.isNotEmpty() )
    {
        for (pair in spans)
        {
            val typefaceSpan: ClickableSpan = object : ClickableSpan()
            {
                override fun onClick(widget: View)
                {
                    pair.second()
                }

                override fun updateDrawState(ds: TextPaint)
                {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                    // Every link is drawn bold in the given color, and the underline follows the
                    // flag.
                    ds.isFakeBoldText = true
                    ds.color = color
                }
            }

            // Only the first case-insensitive occurrence of each label gets the span.
            val start = linkedString.indexOf(pair.first, 0, true)
            val end = start + pair.first.length
            linkedString.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return linkedString
}

fun String.isAlphabetic(): Boolean
{
    // Empty is false; isLetter also accepts non-ASCII letters.
    return (isNotEmpty() && all { it.isLetter() })
}

fun String.isValidEmail(): Boolean
{
    return (isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(this).matches())

}

fun String?.isUrgentCareType(): Boolean
{
    // Only trailing whitespace is trimmed, so a leading space makes the match fail; null gives
    // false.
    return this?.lowercase(Locale.ROOT)?.trimEnd()?.let {
        val typeStrings = listOf("emergency care", "urgent care")
        it in typeStrings
    } ?: false
}

fun String?.isNumeric(): Boolean
{
    val str = this ?: ""
    val numbers = Regex("[0-9]+")

    // Null and "" are false because at least one ASCII digit is required; signs and decimal points
    // fail.
    return numbers.matches(str)
}

fun String.isZipCode(): Boolean
{
    // Only the length is checked, so any five characters pass.
    return (isNotEmpty() && length == 5)
}

fun CharSequence?.matchesAllowedChars(): Boolean? {

    val chars = Regex("^[a-zA-Z0-9 |()/\\[\\].!_:;&,\"'-]*$")

    // Returns null for null input, which is why callers compare the result with true; the empty
    // string matches.
    return this?.matches(chars)
}

fun String.normalizeSpaces(): String
{
    // Also lowercases, so "  Foo\t Bar " becomes "foo bar".
    return lowercase().trim().replace(Regex("""\s+"""), " ")
}

/**
 * 7 becomes "07"; values already as wide as places stay unchanged, and -5 stays "-5".
 */
fun Int.padLeft(places: Int = 2, fillChar: Char = '0') = this.toString()
    .padStart(places, fillChar)

fun String.stripImages(): String
{
    // Only self-closing image tags are removed, then empty non-breaking-space paragraphs.
    val pattern = Regex("<img.*?/>")
    return this.replace(pattern, "")
        .replace("<p>&nbsp;</p>", "")
}

fun Context.buildLinkedText(): SpannableString
{
    val fullText = getString(R.string.lorem_link)
    val linkText = getString(R.string.lorem_label_link)
    val boldString = getString(R.string.lorem_colored_word)
    // The link label is bolded first, then the other word is colored black on that result.
    val colored = (fullText.boldSubstring(linkText)).colorSubstring(boldString, Color.BLACK)

    return colored
}
