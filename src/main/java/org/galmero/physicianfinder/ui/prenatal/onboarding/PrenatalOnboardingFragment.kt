/*
 * Hosts the prenatal onboarding Compose screen and links it to the host activity's state. From
 * creation on, each value of the activity view model's shouldRefresh flow is copied into this
 * fragment's view model as signedIn. The screen renders whatever the view model's toState()
 * returns, and onInitialize runs on every pause.
 */
package org.galmero.physicianfinder.ui.prenatal.onboarding

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalOnboardingScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class PrenatalOnboardingFragment : BaseComposeFragment<PrenatalOnboardingViewModel>() {
    /**
     * Koin's activityViewModel resolves the instance scoped to the host activity, so this fragment
     * shares it with the activity.
     */
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val fragmentViewModel: PrenatalOnboardingViewModel by viewModel()

    override val fragmentTitle = ""
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALONBOARDINGVIEW)

    init {
        // Mirror the activity's flow into the onboarding view model.
        launchWhenCreated {
            // collectLatest cancels the block still running for an older value when a new one
            // arrives, so only the newest value is applied.
            activityViewModel.shouldRefresh.collectLatest {
                fragmentViewModel.signedIn.value = it
            }
        }
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            PrenatalOnboardingScreen(fragmentViewModel.toState())
        }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause(), on every pause and not just the first.
        fragmentViewModel.onInitialize()
    }
}
