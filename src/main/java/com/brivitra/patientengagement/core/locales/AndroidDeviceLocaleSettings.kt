package com.brivitra.patientengagement.core.locales

import android.os.LocaleList

/**
 * The device's preferred languages as the app last read them.
 */
object AndroidDeviceLocaleSettings {
    /** The language tags of the device's languages, in order, comma-joined. */
    @JvmStatic
    var userPreferredLanguages: String = LocaleList.getDefault().toLanguageTags()
        private set

    @JvmStatic
    val userPreferredLocales: List<PELocale>
        get() = userPreferredLanguages.split(',').filter { it.isNotBlank() }.map { PELocale.fromString(it) }

    @JvmStatic
    fun updateUserPreferredLanguages() {
        userPreferredLanguages = LocaleList.getDefault().toLanguageTags()
    }
}
