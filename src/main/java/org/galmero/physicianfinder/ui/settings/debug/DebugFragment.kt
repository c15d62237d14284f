/*
 * Shows the debug settings screen as a Compose UI and turns its view model's event flows into
 * dialogs and a date picker. The init block starts three collectors: restart messages show a
 * non-cancellable notice, a restart signal asks for confirmation before resetting app data through
 * ResetAppDataLambda, and a non-null preference key opens a date picker whose result is saved
 * under that key. Because each collector uses collectLatest, a new value cancels any handling
 * still running for the previous one.
 */
package org.galmero.physicianfinder.ui.settings.debug

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.settings.DebugScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.showDatePicker
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver

class DebugFragment : BaseComposeFragment<DebugSettingsViewModel>() {
    override val fragmentViewModel: DebugSettingsViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by sharedViewModel()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.DEBUGMENUVIEW)
    override val fragmentTitle = StringResolver(R.string.debug).getString()

    init {


        launchWhenStarted {
            fragmentViewModel.restartEvents.collectLatest { messageRes ->
                activity?.let {
                    it.showDialog(DialogEvent(internalMsg = messageRes, title = R.string.restart_title.intToText(), isCancellable = false))
                }
            }
        }

        launchWhenStarted {
            fragmentViewModel.restartSignal.collectLatest {

                activity?.let {
                    it.showDialog(DialogEvent(
                        title = R.string.clear_cache_title.intToText(),
                        internalMsg = R.string.clear_cache_confirm,
                        positive = R.string.apply,
                        positiveFun = ResetAppDataLambda(fragmentViewModel),
                        negative = R.string.cancel,
                        isCancellable = false))
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.editingPrefsKey.collectLatest {
                // A null key means no preference is being edited, so no picker is shown.
                it?.let { prefKey->
                    this@DebugFragment.showDatePicker(selected = { timestamp : Long ->
                        fragmentViewModel.savePrefsTimestamp(prefKey, timestamp)
                    })
                }
            }
        }

    }

    override val screenComposable: @Composable () -> Unit
        get() = { DebugScreen(state = fragmentViewModel.toState()) }


}
