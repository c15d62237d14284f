/*
 * Shows the appointments screen. The base fragment inflates the layout named by layoutId and hands
 * the binding to onBindingCreated. This fragment then puts the screen's title into the
 * activity-scoped view model, which the host activity shares with its other fragments.
 */
package org.galmero.physicianfinder.ui.appointments

import androidx.annotation.LayoutRes
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.databinding.FragmentAppointmentsBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel

class AppointmentsFragment : BaseFragment<AppointmentsViewModel, FragmentAppointmentsBinding>() {

    override val fragmentViewModel: AppointmentsViewModel by viewModel()
    /**
     * This is the activity's shared instance, not a per-fragment one, so the title set below
     * reaches the host's toolbar.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModel()

    @LayoutRes
    override val layoutId = R.layout.fragment_appointments

    override fun onBindingCreated(binding: FragmentAppointmentsBinding) {
        super.onBindingCreated(binding)
        val fragmentName = getString(R.string.appointments)
        activityViewModel.setToolbarTitle(fragmentName)
    }

    /**
     * Built once, when the fragment is created, and reused on every read.
     */
    override val analyticsScreen = ViewInfo(AnalyticsViewTypes.APPOINTMENTVIEW)
}
