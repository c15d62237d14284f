package epic.mychart.android.library.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import android.telephony.PhoneNumberUtils
import android.text.Editable
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.locales.AndroidDeviceLocaleSettings
import com.brivitra.patientengagement.core.locales.FormatterUtil
import com.brivitra.patientengagement.core.locales.Language
import com.brivitra.patientengagement.core.locales.LocaleSettings
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.locales.PreloginLocaleManager
import com.brivitra.patientengagement.core.utilities.DateUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer
import java.text.SimpleDateFormat
import java.util.Locale

class LocaleUtil {

    companion object {

        const val STORED_PREFERRED_LOCALE_KEY = "STORED_PREFERRED_LOCALE#"

        /**
         * Takes precedence over every server and prelogin source in currentPELocale.
         */
        @JvmStatic
        var currentLocaleOverride: PELocale? = null

        /**
         * Returned as is by formatterLocale and currencyFormatterLocale, bypassing the language
         * forcing.
         */
        @JvmStatic
        var formatterLocaleOverride: PELocale? = null

        /**
         * The locale used for drawing UI elements.
         */
        @JvmStatic
        val currentLocale: Locale
            get() = currentPELocale.toLocale()

        /**
         * Returns a copy of the context that has been set with the locale determined by [currentLocale].
         */
        @JvmStatic
        fun getCurrentLocaleAwareContext(context: Context): Context {
            // The switch runs first because it recomputes server and prelogin locales, which
            // currentLocale reads.
            doLocaleSwitchIfNeeded(context)
            return getLocaleAwareContext(context, currentLocale)
        }

        /**
         * Return a copy of the given Context whose Configuration has been set with the given Locale.
         * The given Locale also becomes the default Locale.
         */
        @JvmStatic
        fun getLocaleAwareContext(context: Context, locale: Locale): Context {
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            // This changes the process-wide default, so formatters built without an explicit
            // locale follow it too.
            Locale.setDefault(locale)
            return context.createConfigurationContext(config)
        }

        /**
         * Do an Android level local switch if the current Android Device locale setting is different than the expected list
         * returned from AndroidDeviceLocaleSettings.userPreferredLanguages.
         */
        @JvmStatic
        private fun doLocaleSwitchIfNeeded(context: Context) {
            // Compares the comma-joined tag string, so a reordering of device languages also
            // counts as a change.
            val androidUserPreferredLanguages = LocaleList.getDefault().toLanguageTags()

            if (androidUserPreferredLanguages != AndroidDeviceLocaleSettings.userPreferredLanguages) {
                handleLocaleSwitch(context)
            }
        }

        /**
         * Recomputes locales and notifies components that would be affected by an Android level locale switch.
         */
        @JvmStatic
        fun handleLocaleSwitch(context: Context) {
            // Locales are recomputed before the home page reloads, so the menu and feed are
            // rebuilt in the new locale.
            recomputeLocales(context)
            ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)
                ?.run {
                    notifyReloadMenu(context)
                    notifyFeedInvalidated(context)
                }
        }

        /**
         * Recomputes all forms of locale for use in sending to webservice and developer settings.
         */
        @JvmStatic
        fun recomputeLocales(context: Context) {
            AndroidDeviceLocaleSettings.updateUserPreferredLanguages()
            WebServer.currentServer?.updateLocale(context)
            PreloginLocaleManager.updatePreloginLocale()
        }

        /**
         * The locale for the Java formatter.
         */
        @JvmStatic
        val androidFormatterLocale: Locale
            get() = formatterLocale.toLocale()

        /**
         * The locale for the Java formatter used for currency, with the language forced to match the current locale.
         */
        @JvmStatic
        val currencyFormatterLocale: PELocale
            get() = formatterLocaleOverride ?: formatterRegionWithCurrentLanguage(getBaseFormatterLocale())

        /**
         * The locale to use for commands sent to the server. If the current language is Mongolian, the
         * "gibberish" locale is used instead.
         */
        @JvmStatic
        val commandLocale: PELocale
            get() = if (currentPELocale.language == Language.mongolian) PELocale.gibberish
            else currentPELocale

        /**
         * The locale used for drawing UI elements.
         */
        @JvmStatic
        val currentPELocale: PELocale
            get() {
                // Precedence is override, then the active current server, then the branded server,
                // then prelogin; an inactive current server is skipped.
                currentLocaleOverride?.let { return it }
                WebServer.currentServer?.takeIf { it.isActive }?.let { return it.currentLocale }
                WebServer.getBrandedServer()?.let { return it.currentLocale }
                return PreloginLocaleManager.getPreloginLocale()
            }

        /**
         * The base locale for formatting.
         */
        @JvmStatic
        val defaultLocale: PELocale
            get() {
                WebServer.currentServer?.takeIf { it.isActive }?.let { return it.defaultLocale }
                WebServer.getBrandedServer()?.let { return it.defaultLocale }
                return PELocale.englishUS
            }

        /**
         * The base locale used when formatting measurements and dates, combined with the app language.
         */
        @JvmStatic
        val formatterLocale: PELocale
            get() {
                // An override is returned unchanged, skipping both the server formatter locale and
                // the Arabic check below.
                formatterLocaleOverride?.let { return it }
                // The server's own formatter locale, when present, replaces the base; an inactive
                // current server still counts here, unlike in currentPELocale.
                var baseFormatterLocale = getBaseFormatterLocale()
                (WebServer.currentServer ?: WebServer.getBrandedServer())?.serverFormatterLocale?.let {
                    baseFormatterLocale = it
                }
                // Arabic-handled bases give en-GB outright; otherwise only the base region is
                // kept, so a French UI with base en-US yields French@US.
                return if (FormatterUtil.needsArabicHandling(baseFormatterLocale)) PELocale.englishGB
                else formatterRegionWithCurrentLanguage(baseFormatterLocale)
            }

        /**
         * Returns the server locale that should be used in place of the formatter locale in certain cases.
         */
        @JvmStatic
        val serverLocale: PELocale
            get() = WebServer.currentServer?.baseLocale
                ?: WebServer.currentServer?.formatterLocale?.let { PELocale.fromString(it) }
                ?: PELocale.englishUS

        /**
         * A list of all currently supported languages@regions for this app, or an empty list if no
         * languages@regions are supported.
         */
        @JvmStatic
        fun getAllowedLocales(context: Context): List<PELocale> {
            // The current server wins whether or not it is active; a standard app never falls back
            // to the branded server.
            WebServer.currentServer?.let { return it.getAllowedLocales(context) }
            if (MyChartManager.isBrandedApp()) {
                WebServer.getBrandedServer()?.let { return it.getAllowedLocales(context) }
            }
            // Empty when no server applies.
            return ArrayList()
        }

        /**
         * All debug settings currently in use.
         */
        @JvmStatic
        fun getCurrentLocaleSettingsForDebug(): LocaleSettings? {
            val api = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            // Non-internal builds, or no Application API, always get null.
            if (api != null && api.isInternalBuild) {
                WebServer.currentServer?.takeIf { it.isActive }?.let { return it.localeSettings }
                WebServer.getBrandedServer()?.let { return it.localeSettings }
            }
            return null
        }

        /**
         * Returns whether months should display before weekdays.
         * If not, then weekdays should precede months.
         */
        @JvmStatic
        fun isOrderMonthWeekday(): Boolean {
            // These Arabic locales always put weekdays first, without checking the date pattern.
            val unsupportedLocales = listOf(PELocale.arabicAE, PELocale.arabicSA, PELocale.arabicLB)
            if (unsupportedLocales.contains(currentPELocale)) {
                return false
            }
            val dateFormat = DateUtil.getDateFormat(DateUtil.DateFormatStringType.MONTH_DATE_SHORT)
            if (dateFormat is SimpleDateFormat) {
                val pattern = dateFormat.toPattern()
                if (!StringUtils.isNullOrWhiteSpace(pattern)) {
                    // Only the first pattern letter decides; a lowercased "m" means month first,
                    // and any other letter, such as "E", falls through to true.
                    when (pattern!!.substring(0, 1).lowercase()) {
                        "m" -> return true
                        "d" -> return false
                    }
                }
            }
            // Also reached for a blank pattern or a non-SimpleDateFormat format.
            return true
        }

        private fun getBaseFormatterLocale(): PELocale {
            return if (MyChartManager.isBrandedApp()) getBaseFormatterLocaleForBrandedApp() else getBaseFormatterLocaleForStandardApp()
        }

        private fun getBaseFormatterLocaleForBrandedApp(): PELocale {
            // Branded apps fall back to the branded server and then en-US, never to the prelogin
            // locale.
            return WebServer.currentServer?.baseLocale ?: WebServer.getBrandedServer()?.baseLocale ?: PELocale.englishUS
        }

        private fun getBaseFormatterLocaleForStandardApp(): PELocale {
            // Standard apps try the parsed formatter locale string before the prelogin locale.
            return WebServer.currentServer?.baseLocale
                ?: WebServer.currentServer?.let { PELocale.fromString(it.formatterLocale) }
                ?: PreloginLocaleManager.getPreloginLocale()
        }

        @JvmStatic
        fun formatNumber(phoneNumber: Editable): CharSequence? =
            PhoneNumberUtils.formatNumber(PhoneNumberUtils.normalizeNumber(phoneNumber.toString()), androidFormatterLocale.country)

        /**
         * Matches the given device locales against the supported locales of the current server, or the prelogin
         * locales if there is no server.
         */
        @JvmStatic
        fun match(context: Context, deviceLocales: List<PELocale>): PELocale {
            // Same fallback order as getAllowedLocales, ending at the prelogin match.
            WebServer.currentServer?.let { return it.matchDeviceLocales(context, deviceLocales) }
            if (MyChartManager.isBrandedApp()) {
                WebServer.getBrandedServer()?.let { return it.matchDeviceLocales(context, deviceLocales) }
            }
            return PreloginLocaleManager.match()
        }

        // If the locale provides a region, use that region, but force the language and script regardless
        // of region
        private fun formatterRegionWithCurrentLanguage(formatterLocale: PELocale) =
            PELocale(currentPELocale.language, formatterLocale.region, currentPELocale.script)
    }

    /**
     * Broadcast receiver that refreshes locales when device locale changes
     */
    class LocaleSwitchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A true result ends here without recomputing locales or notifying the home page.
            if (LocaleSelector.applySystemLocale(context)) { return }
            handleLocaleSwitch(context)
        }
    }
}
