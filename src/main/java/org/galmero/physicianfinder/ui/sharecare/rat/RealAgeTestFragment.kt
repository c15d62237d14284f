/*
 * Hosts the RealAgeTestScreen composable, building its state from RealAgeTestViewModel each time
 * the composable runs. All wiring happens in init through coroutine helpers tied to the fragment's
 * created and resumed states. These mirror the activity's deeplink flag into the view model, seed
 * it with user data, route back presses to it and show its dialog events on the host activity.
 * Pausing calls onInitialize on the view model.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class RealAgeTestFragment : BaseComposeFragment<RealAgeTestViewModel>() {

    override val fragmentViewModel: RealAgeTestViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.RATVIEW)
    override val fragmentTitle: String
        get() = ""

    override val screenComposable: @Composable () -> Unit
        get() = {
            RealAgeTestScreen(
                state = fragmentViewModel.toState(),
            )
        }

    init {
        launchWhenResumed {
            // collectLatest cancels handling of an older value when a newer one arrives, so
            // startupLoaded follows the latest deeplink flag.
            activityViewModel.isHandlingDeeplink.collectLatest {
                fragmentViewModel.startupLoaded.value = it
            }
        }

        launchWhenResumed {
            fragmentViewModel.accountRepository.getUserFlow()
                .collectLatest {
                    // Null users are skipped, and a missing persistentId or username becomes an
                    // empty string.
                    it?.let {
                        with(fragmentViewModel) {
                            persistentId.value = it.persistentId ?: ""
                            username.value = it.username ?: ""
                            restoreState(arguments)
                            // Clearing after the restore means later user emissions call
                            // restoreState with an emptied bundle instead of reapplying the
                            // original arguments.
                            arguments?.clear()
                        }
                    }
                }
        }
        launchWhenCreated {
            onBackPressedCallback = {
                fragmentViewModel.onBackPressed()
            }
        }
        launchWhenCreated {
            fragmentViewModel.dialogEvents.collectLatest {
                activity?.showDialog(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentViewModel.onInitialize()
    }
}
