/*
 * Shows the RealAge onboarding screen as a Compose fragment, using its own view model and the view
 * model shared with the activity. The screen is drawn from this fragment's view model state, and
 * the activity's shouldRefresh values are copied into that view model's authenticated value.
 */
package org.galmero.physicianfinder.ui.sharecare.onboarding

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeOnboardingScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class RealAgeOnboardingFragment : BaseComposeFragment<RealAgeOnboardingViewModel>() {
    override val fragmentViewModel: RealAgeOnboardingViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALLANDINGVIEW)

    override val fragmentTitle: String = ""

    override val screenComposable: @Composable () -> Unit
        get() = { RealAgeOnboardingScreen(state = fragmentViewModel.toState()) }

    init {
        // Mirror the activity's flag into this screen's view model
        launchWhenCreated {
            // collectLatest drops unfinished handling when a newer value arrives, and each emitted
            // value overwrites authenticated.
            activityViewModel.shouldRefresh.collectLatest {
                fragmentViewModel.authenticated.value = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, after the base class's onPause, so onInitialize can run many times
        // while the fragment is alive.
        fragmentViewModel.onInitialize()
    }
}
