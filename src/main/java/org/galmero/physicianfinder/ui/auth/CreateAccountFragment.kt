/*
 * Hosts the account-creation Compose screen and connects the SignUpViewModel's event flows to
 * Android UI. The init block registers coroutines through lifecycle helpers: back presses go to
 * the view model, proceed events open a date picker whose result returns through onDobPicked, and
 * dialog events are shown. The view model drives the flow, and the fragment only renders the state
 * from toState().
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.creation.CreateAccountScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.showDatePicker
import org.galmero.physicianfinder.util.ResourceResolver

class CreateAccountFragment : BaseComposeFragment<SignUpViewModel>() {
    override val fragmentViewModel: SignUpViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.CREATEACCOUNTVIEW)
    override val fragmentTitle: String = ResourceResolver.StringResolver(R.string.create_an_account).getString()

    init {
        launchWhenCreated {
            onBackPressedCallback = { fragmentViewModel.onBackPressed() }
        }

        launchWhenCreated {
            // Each emission opens a date picker, and the emitted value itself is unused; the
            // picked date goes back through onDobPicked.
            fragmentViewModel.proceedEvents.collectLatest {
                this@CreateAccountFragment.showDatePicker {
                    fragmentViewModel.onDobPicked(it)
                }
            }
        }

        launchWhenStarted {
            fragmentViewModel.dialogEvents.collectLatest {
                // If the fragment is detached, context is null and the dialog is skipped.
                context?.showDialog(it)
            }
        }
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            CreateAccountScreen(state = fragmentViewModel.toState())
        }
}
