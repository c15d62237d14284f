package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.component.util.refApi
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.SupportedFeature
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.accountsettings.accountsettings.defaultperson.DefaultPersonSelectionView
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer

/**
 * Represents a default person setting that allows users to view and update their default person.
 */
internal class DefaultPersonSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
) : AbstractSettingsItem(
    viewModel = viewModel,
    context = context,
    title = resolveTitle(context),
    description = context.getString(R.string.wp_account_settings_default_person_description)
) {
    init {
        // The subtitle is filled at construction so the row shows the current default person
        // before the picker is ever opened.
        updateSummary(context)
    }

    override fun isAvailable(context: Context): Boolean {
        val webServer = WebServer.currentServer
        val userContext = WPUser.userContext
        val organization = userContext?.organization
        return when {
            webServer == null -> false
            userContext == null -> false
            organization == null -> false
            // Self-submitted builds show this row only when the server enables self-submitted
            // features.
            MyChartManager.isSelfSubmittedApp() && !webServer.isSelfSubmittedFeatureEnabled() -> false
            !organization.isFeatureAvailable(SupportedFeature.HOME_PAGE) -> false
            // Users with no proxy subjects never see this row.
            !userContext.hasProxySubjects() -> false
            else -> true
        }
    }

    override fun onBindView(fragment: AccountSettingsView) {
        val intent = DefaultPersonSelectionView.createIntent(fragment.requireContext())
        // The selection screen may change the default, so the subtitle is recomputed when it
        // returns.
        fragment.launchForResult(intent) {
            updateSummary(fragment.requireContext())
        }
    }

    // region private methods

    /**
     * Updates the subtitle with the nickname of the current default person, or clears it when there is none.
     *
     * @param context Context
     */
    private fun updateSummary(context: Context) {
        val defaultPerson = getCurrentDefaultPerson()
        if (defaultPerson == null) {
            subtitleState.value = null
        } else {
            subtitleState.value = context.getString(
                R.string.wp_account_settings_current_default_person_setting_text,
                defaultPerson.getNickname(context, true)
            )
        }
    }

    companion object {

        /**
         * Gets the current person who the user has selected as their default person.
         *
         * @return The IPEPerson object representing the current default person.
         */
        fun getCurrentDefaultPerson(): IPEPerson? {
            val userContext = WPUser.userContext ?: return null
            val user = userContext.user ?: return null
            // Yields null when refApi is absent or no default person ID is stored, which clears
            // the subtitle.
            val defaultPersonId = refApi?.getDefaultPersonWprId(user.identifier, false) ?: return null
            val personList = userContext.personList ?: return null

            // IDs are compared ignoring case; an ID matching nobody in the person list also yields
            // null.
            return personList.firstOrNull { it.getIdentifier().equals(defaultPersonId, ignoreCase = true) }
        }

        /**
         * Resolves the title of the setting, using the custom change-default-patient text when the user has a patient.
         *
         * @param context Context
         */
        private fun resolveTitle(context: Context): String {
            val userContext = ContextProvider.get().getContext(WebServer.currentServer, WPUser.currentUser)
            // True only when the current user has a patient; then the title comes from custom
            // strings instead of the default resource.
            val isProxyUser = userContext?.user?.patient != null

            return if (isProxyUser) {
                CustomStrings.getString(context, CustomStrings.StringType.CHANGE_DEFAULT_PATIENT)
            } else {
                context.getString(R.string.wp_account_settings_default_person_title)
            }
        }
    }
    // endregion
}
