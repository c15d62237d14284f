package com.brivitra.patientengagement.core.locales

/**
 * Which locales the formatters cannot take as they are.
 */
object FormatterUtil {
    /** Arabic locales format digits in Arabic script, which the server's values are not in. */
    @JvmStatic
    fun needsArabicHandling(locale: PELocale): Boolean = locale.language == Language.arabic
}
