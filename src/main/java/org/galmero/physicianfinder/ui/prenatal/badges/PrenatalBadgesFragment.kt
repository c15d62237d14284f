/*
 * A Compose-backed fragment that draws the prenatal badge screen from its own view model. It takes
 * its toolbar from a prenatal care view model that is scoped to the activity. Its init block links
 * the two models: while resumed, it refreshes Spanish content and sets an empty-state text based
 * on a language flag. From creation onward, it forwards the selected language and refresh events
 * into the badge view model. Each pause calls onInitialize on the badge view model.
 */
package org.galmero.physicianfinder.ui.prenatal.badges

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalBadgeScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState as prenatalToolbarState
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class PrenatalBadgesFragment :
    BaseComposeFragment<PrenatalBadgesViewModel>() {

    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val fragmentViewModel: PrenatalBadgesViewModel by viewModel()

    /**
     * The lambda calls fragmentViewModel.toState() each time it composes, so the screen reads its
     * state from the view model at composition time.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            PrenatalBadgeScreen(state = fragmentViewModel.toState())
        }

    /**
     * Obtained at activity scope, so this instance outlives this fragment's own view model.
     */
    private val prenatalCareViewModel: PrenatalCareViewModel by activityViewModel()

    override val fragmentTitle: String = ""

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALBADGESVIEW)


    override var toolbarState: @Composable () -> GalmeroToolbarState = { prenatalCareViewModel.prenatalToolbarState() }


    init {

        launchWhenResumed  {
            prenatalCareViewModel.refreshSpanishContent()
        }
        launchWhenResumed  {
            fragmentViewModel.isSpanish.collectLatest {
                // True selects the Spanish empty text and false the English one; the result is
                // written into the shared textState, not into this fragment's model.
                prenatalCareViewModel.textState.value = if (it) R.string.empty_spanish_string.intToText() else R.string.empty_english_string.intToText()
            }
        }
        launchWhenCreated {
            prenatalCareViewModel.selectedLanguage.collectLatest {
                fragmentViewModel.language.value = it
            }
        }

        launchWhenCreated {
            // collectLatest cancels an emit that is still suspended when a newer refresh event
            // arrives, so only the most recent event is sure to reach refreshSignal.
            prenatalCareViewModel.refreshEvents.collectLatest {
                fragmentViewModel.refreshSignal.emit(it)
            }
        }

    }

    override fun onPause() {
        super.onPause()

        // This is called on every pause, after super.onPause, not just once at creation.
        fragmentViewModel.onInitialize()

    }

}
