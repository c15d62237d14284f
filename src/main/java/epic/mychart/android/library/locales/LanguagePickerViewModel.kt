package epic.mychart.android.library.locales

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentManager
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.locales.AndroidDeviceLocaleSettings
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.OrganizationContext
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.UserContext
import epic.mychart.android.library.R
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.HealthLogUtils
import epic.mychart.android.library.utilities.LocaleSelector
import epic.mychart.android.library.utilities.LocaleUtil

/**
 * The language picker's state: the languages the organization allows, the one chosen (or none,
 * to follow the device), and saving the choice for the organization.
 */
class LanguagePickerViewModel(context: Context) {
    var userContext: UserContext? = null

    val organizationContext: OrganizationContext?
        get() = userContext

    lateinit var scaffoldState: ScaffoldState

    val locales: List<PELocale> = LocaleUtil.getAllowedLocales(context)

    val radioButtonColor = Color(PEThemeProvider.getCurrentPETheme()?.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR) ?: android.graphics.Color.BLACK)

    private val orgId = WebServer.currentServer.getOrgId()

    private var savedLocale = HealthLogUtils.getString(LocaleUtil.STORED_PREFERRED_LOCALE_KEY + orgId, null)
        ?.let { PELocale.fromString(it) } ?: LanguagePickerFragment.getUnspecifiedLocale()

    val selectedLocale = mutableStateOf(savedLocale)

    /** The locale's name in the app's language, or [inOwnLanguage] in its own; "no locale" is the device's language. */
    fun getLocaleName(context: Context, locale: PELocale, inOwnLanguage: Boolean = false): String {
        if (locale == LanguagePickerFragment.getUnspecifiedLocale()) {
            val deviceLocale = (AndroidDeviceLocaleSettings.userPreferredLocales.firstOrNull() ?: PELocale.englishUS).toLocale()
            return if (inOwnLanguage) deviceLocale.getDisplayName(deviceLocale) else context.getString(R.string.wp_language_picker_device_language)
        }
        val javaLocale = locale.toLocale()
        return javaLocale.getDisplayName(if (inOwnLanguage) javaLocale else LocaleUtil.currentLocale)
    }

    fun hasUnsavedChanges(): Boolean = selectedLocale.value != savedLocale

    /**
     * Keeps the chosen locale for the organization and applies it to the app (no locale: the
     * device's again). The host and fragment are given when the picker is being left.
     */
    fun saveLocale(context: Context, fragmentManager: FragmentManager, host: IComponentHost? = null, fragmentId: Int = 0) {
        val locale = selectedLocale.value
        if (locale == LanguagePickerFragment.getUnspecifiedLocale()) {
            LocaleSelector.clearStoredLocale(context, orgId)
        } else {
            LocaleSelector.storeLocale(orgId, locale.toString())
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toString()))
        }
        savedLocale = locale
        LocaleUtil.handleLocaleSwitch(context)
    }
}
