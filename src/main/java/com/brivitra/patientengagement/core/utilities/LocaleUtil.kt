/*
 * Passes the locale choices of the portal SDK's own LocaleUtil through to core code. It also
 * builds Resources for any PELocale without changing the configuration of the context it is given.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.brivitra.patientengagement.core.locales.PELocale
import java.util.Locale

/**
 * The app's locales for the core components, as the portal SDK decides them, and resources in a
 * given locale.
 */
object LocaleUtil {
    @JvmStatic
    fun currentPELocale(): PELocale = epic.mychart.android.library.utilities.LocaleUtil.currentPELocale

    @JvmStatic
    fun defaultLocale(): PELocale = epic.mychart.android.library.utilities.LocaleUtil.defaultLocale

    @JvmStatic
    fun getFormatterLocale(): Locale = epic.mychart.android.library.utilities.LocaleUtil.androidFormatterLocale

    /**
     * Copies the configuration before setting the locale, so the context's own configuration is
     * untouched; strings from the returned Resources resolve in that locale.
     */
    @JvmStatic
    fun getLocalizedResources(context: Context, locale: PELocale): Resources =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale.toLocale()) }).resources

    @JvmStatic
    fun getEnglishResources(context: Context): Resources = getLocalizedResources(context, PELocale.englishUS)
}
