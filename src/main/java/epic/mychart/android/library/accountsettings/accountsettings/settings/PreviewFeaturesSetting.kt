/*
 * A toggle for preview features, shown when the current server supports them. Its status starts
 * from the view model's cached patient preferences. Flipping it calls the setPreviewFeatures
 * service and sets the view model's refreshing flag while the call runs. On success the cached
 * preference and the status change to the new value. On a failed response or an error, refreshing
 * is reset, a toast is shown and the status is left as it was.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import android.widget.Toast
import com.brivitra.patientengagement.core.session.SupportedFeature
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsServices
import epic.mychart.android.library.accountsettings.GetPatientPreferencesResponse
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer

/**
 * Represents a preview features setting that allows users to manage their preview features settings.
 */
internal class PreviewFeaturesSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
) : ToggleSettings(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_preview_features_title),
    description = context.getString(R.string.wp_account_settings_preview_features_description)
) {
    init {
        // If no preferences response is cached yet, the status starts as false.
        val response = viewModel.preferences.value as GetPatientPreferencesResponse?
        statusState.value = response?.isPreviewFeaturesEnabled() ?: false
        // The toggle starts out enabled, whatever the status is.
        toggleState.value = true
    }

    override fun applyToggle(fragment: AccountSettingsView, isChecked: Boolean) {
        setPreviewFeaturesEnabled(fragment.requireContext(), isChecked)
    }

    override fun isAvailable(context: Context): Boolean =
        WebServer.currentServer?.isFeatureAvailable(SupportedFeature.MYCHART_PREVIEW_FEATURES) == true

    // region private methods
    private fun setPreviewFeaturesEnabled(context: Context, enable: Boolean) {
        val userContext = WPUser.userContext
        // Without a user context no request is made and the refreshing flag is not touched.
        if (userContext == null) {
            showErrorToast(context)
            return
        }

        val service = AccountSettingsServices.getInstance().setPreviewFeatures(userContext, enable)
        // If no service is created, refreshing is reset before the toast so no progress state is
        // left showing.
        if (service == null) {
            viewModel.refreshing.value = false
            showErrorToast(context)
            return
        }

        // Set before run so progress shows for the whole call; every listener below resets it.
        viewModel.refreshing.value = true
        // A null or unsuccessful response takes the else branch, so the cache and status change
        // only on success.
        service.setCompleteListener { response ->
            if (response?.isSuccessful() == true) {
                // update the cached preference
                (viewModel.preferences.value as GetPatientPreferencesResponse?)?.setPreviewFeaturesEnabled(enable)
                viewModel.refreshing.value = false
                statusState.value = enable
            } else {
                viewModel.refreshing.value = false
                showErrorToast(context)
            }
        }

        // Network or service errors end the same way as an unsuccessful response: refreshing is
        // reset and a toast is shown.
        service.setErrorListener {
            viewModel.refreshing.value = false
            showErrorToast(context)
        }

        service.run()
    }

    private fun showErrorToast(context: Context) {
        Toast.makeText(
            context,
            context.getString(R.string.wp_account_settings_preview_features_failed_message),
            Toast.LENGTH_SHORT
        ).show()
    }
    // endregion

    override fun isEnabled(context: Context): Boolean {
        // Reads the cached preference, so it returns false until preferences load and reflects a
        // new value only after a successful call.
        return (viewModel.preferences.value as GetPatientPreferencesResponse?)?.isPreviewFeaturesEnabled() == true
    }
}
