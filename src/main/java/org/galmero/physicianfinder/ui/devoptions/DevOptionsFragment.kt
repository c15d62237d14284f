/*
 * Hosts a developer-options screen that turns view-model events into toasts and focus changes. In
 * release builds it pops itself off the navigation back stack as soon as it is created.
 */
package org.galmero.physicianfinder.ui.devoptions

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.databinding.DevOptionsFragmentBinding
import org.galmero.physicianfinder.ui.BaseFragment

internal class DevOptionsFragment : BaseFragment<DevOptionsViewModel, DevOptionsFragmentBinding>() {

    override val analyticsScreen: ViewInfo? = null
    override val layoutId: Int = R.layout.dev_options_fragment

    override val fragmentViewModel: DevOptionsViewModel by viewModel()

    private val buildConfig: BuildConfigProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked in onCreate, before any view binding work, so release builds navigate away from
        // this screen immediately.
        if (buildConfig.isRelease()) {
            findNavController().popBackStack()
        }
    }

    override fun onBindingCreated(binding: DevOptionsFragmentBinding) {
        super.onBindingCreated(binding)

        // Observers use viewLifecycleOwner so their delivery is tied to the current view rather
        // than the fragment.
        fragmentViewModel.toastMessage().observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // The event's payload is ignored; each emission only drops focus from the environment
        // switcher input.
        fragmentViewModel.clearEnvironmentFocusEvent().observe(viewLifecycleOwner) {
            binding.environmentSwitcherInputLayout.clearFocus()
        }
    }
}
