/*
 * Hosts the settings Compose screen in a fragment and links its view model to the activity-scoped
 * view model through coroutines started in init. Each coroutine is tied to the created, started or
 * resumed lifecycle stage. The activity's refresh and fetch state flows into the fragment view
 * model's flags. The view model's message, click and dialog events flow back out as the toolbar
 * title, navigation and dialogs. On each resume the loading state is reset and the flags are
 * recomputed.
 */
package org.galmero.physicianfinder.ui.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.settings.SettingsScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.intToText

internal class SettingsFragment : BaseComposeFragment<SettingsViewModel>() {

    override val fragmentTitle: String = R.string.title_settings.intToText()

    override val fragmentViewModel: SettingsViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo get() = ViewInfo(AnalyticsViewTypes.ACCOUNTSETTINGSVIEW)

    /**
     * The getter builds a new lambda on each access, so the state comes from toState when the
     * screen is composed, not when the fragment is built.
     */
    override val screenComposable: @Composable () -> Unit get() = { SettingsScreen(fragmentViewModel.toState()) }

    init {
        // Follow the activity's refresh state:
        launchWhenCreated {
            activityViewModel.shouldRefresh.collectLatest {
                // With shouldRefresh true but IDP inactive, loadingFlag is false, yet the auth
                // branch below still runs, because it checks only the refresh value.
                fragmentViewModel.loadingFlag.value = it && FeatureFlags.IDP.isActive        // loading only while refreshing with IDP active
                // authInProgress is cleared before observeLoading runs, so a later true emission
                // does not call observeLoading again unless something sets authInProgress back.
                if (it && fragmentViewModel.authInProgress.value) {
                    fragmentViewModel.authInProgress.value = false
                    fragmentViewModel.observeLoading()
                }
            }
        }
        launchWhenCreated {
            activityViewModel.isFetching.collectLatest {              // subscribe to fetching status
                // The fetching status is mirrored unchanged into userPresenceFlag.
                fragmentViewModel.userPresenceFlag.value = it
            }
        }

        // toolbar:
        launchWhenStarted {
            fragmentViewModel.messageEvents.collectLatest {
                activityViewModel.setToolbarTitle(it)
            }
        }

        // open the MyChart home page on item click:
        launchWhenStarted {
            fragmentViewModel.itemClickEvents.collectLatest {
                navigateToMyChartHomePage()
            }
        }

        // observers for showing dialog:
        launchWhenStarted {
            fragmentViewModel.dialogEvents.collectLatest {
                // The dialog's own positive action is replaced so that confirming asks the
                // activity to update SSO. When the fragment has no activity, the dialog is not
                // shown.
                activity?.showDialog(it.copy(positiveFun = { activityViewModel.updateMyChartSso() }))
            }
        }

        // observers for showing secondary dialog:
        launchWhenStarted {
            fragmentViewModel.secondaryDialogEvents.collectLatest {
                // Logout is tracked before callMyChartLogout is invoked.
                activity?.showDialog(it.copy(positiveFun = { fragmentViewModel.trackLogout(); callMyChartLogout() }))
            }
        }

        // switch loading status back off on resume:
        launchWhenResumed {
            fragmentViewModel.loadingState.emit(false)
        }
        launchWhenResumed {
            // Reads the current refresh value once per resume; as in the collector above, the IDP
            // flag is checked here.
            fragmentViewModel.loadingFlag.value = activityViewModel.shouldRefresh.value && FeatureFlags.IDP.isActive
            // refreshFeatureFlags runs after loadingFlag has already been derived from the current
            // IDP flag value.
            fragmentViewModel.refreshFeatureFlags()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is made visible each time the view is created, including after the fragment
        // returns from the back stack.
        activityViewModel.setToolbarVisible(true)
    }

}
