/*
 * Shows the release-notes Compose screen inside a fragment, with a fragment-scoped
 * ReleaseNotesViewModel and the activity-shared MainActivityViewModel obtained through Koin. Once
 * the fragment reaches the created state, back presses go to the view model, and the screen
 * renders from a state snapshot taken from that view model.
 */
package org.galmero.physicianfinder.ui.onboarding

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.onboarding.ReleaseNotesScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class ReleaseNotesFragment : BaseComposeFragment<ReleaseNotesViewModel>() {

    override val fragmentTitle = ""
    override val analyticsScreen: ViewInfo? = null

    override val fragmentViewModel: ReleaseNotesViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    init {
        // The callback is assigned through launchWhenCreated rather than directly in the
        // initializer, so it is set only once the fragment has been created.
        launchWhenCreated {
            onBackPressedCallback = {
                fragmentViewModel.onBackPressed()
            }
        }
    }

    /**
     * The getter returns a new lambda on each read, and toState() runs when that lambda is
     * composed, not when the getter is read.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            ReleaseNotesScreen(fragmentViewModel.toState())
        }
}
