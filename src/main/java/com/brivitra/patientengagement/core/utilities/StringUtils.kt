package com.brivitra.patientengagement.core.utilities

import android.content.Context
import androidx.core.text.BidiFormatter
import androidx.core.text.HtmlCompat

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object StringUtils {
    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun isNullOrWhiteSpace(value: String?): Boolean {
        contract { returns(false) implies (value != null) }
        return value.isNullOrBlank()
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** The value itself, or null when it is null or blank. */
    @JvmStatic
    fun unwrap(value: String?): String? = value?.takeUnless { it.isBlank() }

    /** The text with HTML tags removed and entities decoded. */
    @JvmStatic
    fun removeHtml(value: String?): String =
        if (value == null) "" else HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** The non-empty items of a delimited list, such as "a^b^". */
    @JvmStatic
    fun parseDelimited(value: String?, delimiter: Char): List<String> =
        value?.split(delimiter)?.filter { it.isNotEmpty() } ?: emptyList()

    /** Whether a list delimited by the regex holds the item. */
    @JvmStatic
    fun contains(delimitedList: String?, delimiterRegex: String, item: String?, ignoreCase: Boolean): Boolean {
        if (delimitedList == null || item == null) return false
        return delimitedList.split(Regex(delimiterRegex)).any { it.equals(item, ignoreCase) }
    }

    /** The resource string with each argument isolated for right-to-left text. */
    @JvmStatic
    fun getBidiStringFromResources(context: Context, resId: Int, vararg args: String?): String? {
        val bidi = BidiFormatter.getInstance()
        return context.getString(resId, *args.map { it?.let(bidi::unicodeWrap) ?: "" }.toTypedArray())
    }
}
