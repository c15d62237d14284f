package com.brivitra.patientengagement.core.locales

/**
 * The app's locale before anyone signs in: the device's first language the app has strings for,
 * else US English.
 */
object PreloginLocaleManager {
    /** The languages the app's own strings come in. */
    private val appLanguages = listOf(Language.english)

    private var preloginLocale: PELocale = match()

    @JvmStatic
    fun getPreloginLocale(): PELocale = preloginLocale

    @JvmStatic
    fun updatePreloginLocale() {
        preloginLocale = match()
    }

    @JvmStatic
    fun match(): PELocale =
        AndroidDeviceLocaleSettings.userPreferredLocales.firstOrNull { it.language in appLanguages } ?: PELocale.englishUS
}
