/*
 * Shows the prenatal resources screen, pairing its own PrenatalResourcesViewModel with a
 * PrenatalCareViewModel obtained through activityViewModel(). The init block registers coroutines
 * through the lifecycle helpers: they set the shared heading text, refresh Spanish content, and
 * copy dismiss events and the selected language from the shared model into this fragment's model,
 * which renders the screen.
 */
package org.galmero.physicianfinder.ui.prenatal.resources

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalResourcesScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState as prenatalToolbarState
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class PrenatalResourcesFragment : BaseComposeFragment<PrenatalResourcesViewModel>() {

    /**
     * Activity-scoped, so the same instance can be shared with other fragments of this activity
     * and outlives this fragment.
     */
    private val prenatalViewModel: PrenatalCareViewModel by activityViewModel()
    override val fragmentViewModel: PrenatalResourcesViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALRESOURCESVIEW)
    /**
     * Left empty because the visible heading goes into prenatalViewModel.textState instead.
     */
    override val fragmentTitle: String = ""

    override val screenComposable: @Composable () -> Unit
        get() = { PrenatalResourcesScreen(fragmentViewModel.toState()) }
    override var toolbarState: @Composable () -> GalmeroToolbarState =
        { prenatalViewModel.prenatalToolbarState() }

    init {
        launchWhenResumed {
            prenatalViewModel.refreshSpanishContent()
        }
        launchWhenCreated {
            prenatalViewModel.textState.value = R.string.prenatal_resources_title.intToText()
        }

        launchWhenCreated {
            // With collectLatest, a new dismiss event cancels any emit still suspended for the
            // previous one.
            prenatalViewModel.dismissEvents.collectLatest { fragmentViewModel.refreshEvents.emit(it) }
        }

        launchWhenCreated {
            prenatalViewModel.selectedLanguage.collectLatest {
                fragmentViewModel.languageState.value = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, not just once, so state is re-initialized each time the screen
        // leaves the foreground.
        fragmentViewModel.onInitialize()
    }
}
