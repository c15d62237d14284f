/*
 * Supplies the prenatal exit screen to the shared Compose fragment base, with an empty title,
 * analytics tagged PRENATALEXITVIEW, and a PrenatalCareViewModel for this fragment.
 */
package org.galmero.physicianfinder.ui.prenatal

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel

class PrenatalExitFragment: BaseComposeFragment<PrenatalCareViewModel>() {
    override val fragmentTitle: String = ""

    /**
     * Koin's viewModel() gives this fragment its own instance, while activityViewModel() below
     * returns the one held by the host activity.
     */
    override val fragmentViewModel: PrenatalCareViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALEXITVIEW)

    // The exit screen renders no content of its own.
    override val screenComposable: @Composable () -> Unit
        get() = {}
}
