/*
 * Shows the biometric settings as a Compose screen inside the main activity. It fills in what the
 * base compose fragment declares: a fragment-scoped BiometricViewModel, the activity-scoped
 * MainActivityViewModel, a title from a string resource, the composable content and the analytics
 * view info.
 */
package org.galmero.physicianfinder.ui.biometrics

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.biometric.BiometricSettingsScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.util.ResourceResolver

class BiometricSettingsFragment : BaseComposeFragment<BiometricViewModel>() {
    /**
     * Scoped to this fragment, so it is a separate instance from the one BiometricActivity
     * obtains.
     */
    override val fragmentViewModel by viewModel<BiometricViewModel>()

    override val activityViewModel : MainActivityViewModel by activityViewModel<MainActivityViewModel>()

    /**
     * Resolved once, when the fragment is constructed, not on each read.
     */
    override val fragmentTitle = ResourceResolver.StringResolver(R.string.biometrics).getString()

    /**
     * A getter, so each read builds a new lambda; the settings state is taken from the view model
     * when that lambda runs.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            BiometricSettingsScreen(
                state = fragmentViewModel.toSettingsState()
            )
        }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.BIOMETRICSETTINGSVIEW)
}
