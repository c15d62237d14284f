/*
 * Base for toggles that switch a secondary login method on or off; subclasses supply the method,
 * its availability and active checks, and the dialogs for each step. A tap goes through
 * applyToggle, which first looks for a stored secondary login owned by another username, or a
 * PreloginCovidStatus restricted access token whose username differs from the current user's. If
 * either exists, an in-use dialog lets the user reset secondary login, drop that token and carry
 * on to checkNotificationPermission. Without either, turning on calls showPermissionDialog and
 * turning off calls showEnablePrompt. resultCallback then refreshes statusState and the device
 * list after an activity returns.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import androidx.activity.result.ActivityResult
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.RestrictedAccessTokenType
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils
import com.brivitra.patientengagement.core.utilities.AlertUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import epic.mychart.android.library.utilities.MyChartStringUtils

/**
 * The settings which show whether or not a particular type of [SecondaryLoginMethod] is enabled.
 *
 * Examples include Biometrics and Passcode Login.
 */
internal abstract class SecondaryLoginSettings(viewModel: AccountSettingsViewModel, context: Context, title: String, description: String?) : ToggleSettings(viewModel, context, title, description) {
    /**
     *  The [SecondaryLoginMethod] which is being managed.
     */
    abstract val secondaryLoginMethod: SecondaryLoginMethod

    /**
     * statusState starts from isActive, while toggleState starts as the inverse of
     * isSecondaryLoginSet.
     */
    init {
        // Initialize switches
        statusState.value = isActive()
        toggleState.value = !isSecondaryLoginSet
    }

    /**
     * Indicates whether or not account settings setup is available
     *
     * @param context The context used to check resources
     * @return true if account settings is available to the current user, false otherwise.
     */
    abstract fun isAvailableFor(context: Context): Boolean

    /**
     * Ignores the ActivityResult itself, re-reads isActive, then reloads devices with the context
     * given at construction.
     */
    val resultCallback: (ActivityResult) -> Unit = { _ ->
        statusState.value = isActive()
        viewModel.loadDevices(context)
    }

    /**
     * Indicates Whether or not secondary login is enabled/active.
     */
    abstract fun isActive(): Boolean

    abstract val isSecondaryLoginSet: Boolean
    abstract fun showPermissionDialog(view: AccountSettingsView)
    abstract fun checkNotificationPermission(view: AccountSettingsView)
    abstract fun showEnablePrompt(view: AccountSettingsView)

    /**
     * Same answer as isActive, so refreshEnabledState in ToggleSettings and the init agree.
     */
    override fun isEnabled(context: Context): Boolean {
        return isActive()
    }

    /**
     * Needs both the global SecondaryLoginHelper switch and the subclass check; with the switch
     * off, isAvailableFor is never called.
     */
    override fun isAvailable(context: Context): Boolean {
        return if(SecondaryLoginHelper.isSecondaryLoginWithoutPasswordEnabled()){
            isAvailableFor(context)
        } else {
            false
        }
    }

    override fun applyToggle(view: AccountSettingsView, enabled: Boolean) {
        // Both checks run before the enabled flag is looked at, so either one forces the in-use
        // dialog whether the user is turning the setting on or off.
        val usernameMismatches = isUsernameMismatch()
        val shouldShowDisableOldPinProcess = hasStaleCovidToken()
        if (usernameMismatches || shouldShowDisableOldPinProcess) {
            showInUseDialog(view, shouldShowDisableOldPinProcess)
        } else {
            if (enabled) {
                showPermissionDialog(view)
            } else {
                showEnablePrompt(view)
            }
        }
    }

    private fun showInUseDialog(view: AccountSettingsView, hasStaleCovidToken: Boolean) {
        val context = view.requireContext()
        val emrSystem = WebServer.currentServer?.myChartBrandName
        // Picks one of four messages: biometric or passcode wording, each with or without the
        // token notice; emrSystem is the current server's brand name.
        val message: String = if (BiometricUtils.isBiometricAvailable(context)) {
            if (hasStaleCovidToken) {
                context.getString(
                    R.string.wp_secondarylogin_inuse_message_and_covid_rat,
                    view.requireContext().getString(R.string.wp_core_biometrics_label),
                    emrSystem
                )
            } else {
                context.getString(R.string.wp_secondarylogin_inuse_message, emrSystem)
            }
        } else {
            if(hasStaleCovidToken) {
                context.getString(R.string.wp_passcode_login_inuse_message_and_covid_rat, emrSystem)
            } else {
                context.getString(R.string.wp_passcode_login_inuse_message, emrSystem)
            }
        }
        // The confirm button text names the method being managed, PASSCODE or BIOMETRIC.
        val buttonText = when (secondaryLoginMethod) {
            SecondaryLoginMethod.PASSCODE -> view.requireContext().getString(R.string.wp_secondarylogin_inuse_setnew_passcode)
            SecondaryLoginMethod.BIOMETRIC -> view.requireContext().getString(R.string.wp_secondarylogin_inuse_setnew_biometric)
        }

        AlertUtil.makeAlertFragment(
            view.requireContext(),
            ContextProvider.getThemeForCurrentOrganization(),
            view.requireContext().getString(R.string.wp_secondarylogin_inuse_title),
            message,
            true
        ).apply {
            // Resets secondary login, removes the token only when it was one of the causes, then
            // continues with the subclass's checkNotificationPermission.
            addPositiveButton(buttonText) { _, _ ->
                disableSecondaryLogin(view.requireContext())
                if (hasStaleCovidToken) {
                    removeCovidAccessToken()
                }
                checkNotificationPermission(view)
            }
            // No listener is passed, so nothing here runs on cancel.
            addNegativeButton(view.requireContext().getString(R.string.wp_secondarylogin_inuse_cancel), null)
        }.let { alertFragment ->
            view.activity?.supportFragmentManager?.let { alertFragment.show(it, null) }
        }
    }

    /**
     * Reloads devices after the reset so the list reflects the cleared login.
     */
    private fun disableSecondaryLogin(context: Context) {
        SecondaryLoginHelper.resetSecondaryLogin(context)
        viewModel.loadDevices(context)
    }

    /**
     * True only when a secondary login username is stored and differs from the current user's; for
     * example, stored "a" with current user "b" gives true, while an empty stored name gives
     * false.
     */
    private fun isUsernameMismatch(): Boolean {
        return !MyChartStringUtils.isEmpty(BiometricPreferences.getSecondaryLoginUsername()) && !MyChartStringUtils.areEqual(WPUser.currentUser?.username, BiometricPreferences.getSecondaryLoginUsername())
    }

    /**
     * Returns false when the auth component, the current server or a PreloginCovidStatus token for
     * that organization is missing; otherwise it is true when the token's username differs from
     * the current user's.
     */
    private fun hasStaleCovidToken(): Boolean {
        val authAPI = ComponentAPIProvider.getComponentAPIProvider()
            .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)

        if (authAPI != null) {
            val orgId = WebServer.currentServer
            if (orgId != null && authAPI.hasRestrictedAccessToken(RestrictedAccessTokenType.PreloginCovidStatus, orgId.getOrgId())) {
                val covidToken = authAPI.getRestrictedAccessToken(RestrictedAccessTokenType.PreloginCovidStatus)
                return !MyChartStringUtils.areEqual(WPUser.currentUser?.username, covidToken?.getUsername())
            }
        }
        return false
    }

    private fun removeCovidAccessToken() {
        // Without the auth component, nothing is removed.
        val authAPI = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java) ?: return
        authAPI.removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType.PreloginCovidStatus)
    }
}
