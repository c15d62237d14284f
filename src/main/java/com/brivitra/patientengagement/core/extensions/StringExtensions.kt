package com.brivitra.patientengagement.core.extensions

import android.content.Context
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.utilities.LocaleUtil

/**
 * Formats the string resource [id] with this string as its argument, using the resources of [locale] when available.
 */
fun String.labeledWith(context: Context, id: Int, locale: PELocale? = null): String {
    val localizedResource = locale?.let { LocaleUtil.getLocalizedResources(context, it) } ?: context.resources

    // This string fills the first format argument, so "%1$s:" with "Name" gives "Name:".
    return localizedResource.getString(id, this)
}

/**
 * Returns aString followed by this string, so "b".prepending("a") is "ab".
 */
fun String.prepending(aString: String): String {
    return "$aString$this"
}
