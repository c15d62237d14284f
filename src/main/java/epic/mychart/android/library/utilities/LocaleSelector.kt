package epic.mychart.android.library.utilities

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.utilities.guard
import epic.mychart.android.library.R
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer

/**
 * Chooses the app locale from the per-org stored preference, the device locale or the closest
 * allowed match.
 */
class LocaleSelector {

    companion object {

        /**
         * Updates locale based on user preferences.
         * @param phonebook The server containing locale preferences.
         */
        @JvmStatic
        fun applyStoredLocale(context: Context, phonebook: IPEPhonebookEntry) {
            if (guard(shouldShowLanguagePicker(context)) != null) {
                return
            }
            // Only WebServer entries carry allowed locales; other phonebook entries leave the
            // locale unchanged.
            val webServer = phonebook as? WebServer ?: return

            val allowedLocales = webServer.getAllowedLocales(context)

            // Apply the stored locale if there is one, else use the device locale
            val localeCode = HealthLogUtils.getString("STORED_PREFERRED_LOCALE#" + webServer.getOrgId(), null)
            if (localeCode != null) {
                // Clear stored locale if the server no longer supports the stored locale
                val storedLocale = PELocale.fromString(localeCode)
                if (guard(allowedLocales.contains(storedLocale)) != null) {
                    // Clearing also resets the app to the device locale.
                    clearStoredLocale(context, webServer.getOrgId())
                    showLocaleNotAllowedToast(context)
                    return
                }
                val appLocaleList = LocaleListCompat.forLanguageTags(localeCode)
                AppCompatDelegate.setApplicationLocales(appLocaleList)
            } else {
                useDeviceLocale(context)
            }
        }

        /**
         * Clears stored locale if it exists.
         */
        fun clearStoredLocale(context: Context, orgId: String) {
            // Falls back to the device locale right away, so the app doesn't stay in the removed
            // locale.
            HealthLogUtils.remove("STORED_PREFERRED_LOCALE#" + orgId)
            useDeviceLocale(context)
        }

        /**
         * Saves locale to device.
         */
        fun storeLocale(orgId: String, localeCode: String) {
            HealthLogUtils.putString("STORED_PREFERRED_LOCALE#" + orgId, localeCode)
        }

        /**
         * Shows Toast notification when user's stored locale no longer available on server.
         */
        fun showLocaleNotAllowedToast(context: Context) {
            Toast.makeText(context, context.getString(R.string.wp_language_picker_stored_locale_no_longer_allowed_notification), Toast.LENGTH_LONG).show()
        }

        /**
         * Determines whether the language picker is supported.
         */
        fun shouldShowLanguagePicker(context: Context): Boolean {
            // Per-app language selection through LocaleManager exists from API 33 (TIRAMISU).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return false
            }
            if (MyChartManager.isSelfSubmittedApp()) {
                // Self-submitted apps opt in through a branding resource; other apps always allow
                // the picker from API 33 on.
                return context.getResources().getBoolean(R.bool.Branding_Show_Language_Picker)
            }
            return true
        }

        /**
         * Determines whether different languages are supported.
         */
        @JvmStatic
        fun hasMultipleLocales(context: Context): Boolean {
            if (!shouldShowLanguagePicker(context)) {
                return false
            }
            val allowedLocales = LocaleUtil.getAllowedLocales(context)
            // A picker only makes sense with at least two allowed locales.
            return allowedLocales.size > 1
        }

        /**
         * Updates application locale to the device locale.
         */
        fun useDeviceLocale(context: Context) {
            if (guard(shouldShowLanguagePicker(context)) != null) {
                return
            }
            // An empty locale list makes the app follow the system locale.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }

        /**
         * Replaces the application locale with the closest allowed one when it isn't allowed.
         * Returns whether the application locale was replaced.
         */
        @JvmStatic
        fun applySystemLocale(context: Context): Boolean {
            val applicationComponentAPI = ComponentAPIProvider.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            val isbrandedApp = applicationComponentAPI != null && guard(applicationComponentAPI.isBrandedApp) != null
            if (isbrandedApp) {
                return false
            }
            if (guard(shouldShowLanguagePicker(context)) != null) {
                return false
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return false
            }
            // An empty app locale list gives null at index 0, so an app that follows the system
            // locale returns false.
            return context.getSystemService(LocaleManager::class.java)
                .applicationLocales.get(0)?.let { osLocale ->
                    PELocale.fromLocale(osLocale).let { systemPeLocale ->
                        if (guard(!LocaleUtil.getAllowedLocales(context).contains(systemPeLocale)) != null) {
                            // Keep the current locale when it is already allowed
                            return false
                        }

                        // Use the PE LocaleUtil to find the closest allowed locale
                        context.getSystemService(LocaleManager::class.java)
                            .applicationLocales = LocaleList(
                            LocaleUtil.match(context, listOf(systemPeLocale))
                            .toLocale())
                        // The app locale is replaced with the closest allowed match, so the caller
                        // is told a change happened.
                        return true
                    }
            } ?: false
        }

    }

}
