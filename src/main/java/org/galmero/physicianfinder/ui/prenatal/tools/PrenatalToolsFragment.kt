/*
 * Hosts the prenatal tools Compose screen in a fragment, drawing PrenatalToolsScreen from the
 * fragment view model's state and taking its toolbar from the activity-scoped
 * PrenatalCareViewModel. The init block registers lifecycle-bound coroutines that write values
 * into that shared model and pass its refresh events and selected language on to the fragment view
 * model. Each pause calls onInitialize on the fragment view model.
 */
package org.galmero.physicianfinder.ui.prenatal.tools

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalToolsScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class PrenatalToolsFragment : BaseComposeFragment<PrenatalToolsViewModel>() {

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALTOOLSVIEW)
    override val activityViewModel: MainActivityViewModel by activityViewModel<MainActivityViewModel>()
    override val fragmentViewModel: PrenatalToolsViewModel by viewModel<PrenatalToolsViewModel>()
    override val fragmentTitle: String = ""
    /**
     * Obtained through activityViewModel, so this instance is shared across the activity, which is
     * how language, text and refresh values reach this screen.
     */
    private val prenatalCareVm: PrenatalCareViewModel by activityViewModel()


    override var toolbarState: @Composable () -> GalmeroToolbarState = { prenatalCareVm.toolbarState() }

    override val screenComposable: @Composable () -> Unit = {
        PrenatalToolsScreen(state = fragmentViewModel.toState())
    }


    /**
     * These coroutines are registered when the fragment is constructed, not in a view callback,
     * through the launchWhenResumed and launchWhenCreated helpers.
     */
    init {
        launchWhenResumed {
            // Runs on resume, so returning to this screen sets spanishEnabled back to false even
            // if another screen changed it.
            prenatalCareVm.spanishEnabled.value = false
        }
        launchWhenCreated {
            prenatalCareVm.textState.value = R.string.prenatal_care.intToText()
        }
        launchWhenCreated {
            // Forward refresh events from the shared prenatal view model to this screen's view model
            prenatalCareVm.refreshEvents.collectLatest {
                // With collectLatest, an emit that is still suspended when a newer refresh event
                // arrives is cancelled, so only the latest event is sure to be delivered.
                fragmentViewModel.getEvents().emit(it)
            }
        }
        launchWhenCreated {
            prenatalCareVm.selectedLanguage.collectLatest {
                fragmentViewModel.languageState.value = it
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Runs after super.onPause, so the fragment view model is reinitialized each time this
        // screen leaves the foreground.
        fragmentViewModel.onInitialize()
    }
}
