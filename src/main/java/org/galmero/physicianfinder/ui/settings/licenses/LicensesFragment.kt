/*
 * Shows the open-source licenses screen as a Compose-based fragment. The licenses view model is
 * scoped to this fragment, while MainActivityViewModel is shared with the activity. Loading is
 * requested from init, and screenComposable only turns the view model's flow into state for
 * LicenseScreen.
 */
package org.galmero.physicianfinder.ui.settings.licenses

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.settings.LicenseScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.util.ResourceResolver

class LicensesFragment : BaseComposeFragment<LicensesViewModel>() {

    /**
     * The title is resolved once, when the fragment object is constructed.
     */
    override val fragmentTitle: String = ResourceResolver.StringResolver(R.string.title_settings_licenses).getString()

    override val fragmentViewModel: LicensesViewModel by viewModel()

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    init {
        // The load is requested here rather than inside the composable, so recomposing the screen
        // does not fetch the licenses again.
        launchWhenCreated {
            fragmentViewModel.loadLicenses()
        }
    }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.LICENSESVIEW)

    override val screenComposable: @Composable () -> Unit
        get() = {
            LicenseScreen(
                fragmentViewModel.toState(),
            )
        }
}
