package org.galmero.physicianfinder.ui.booking.selecttime

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

/** The time step's action to the patient details step. */
class SelectTimeFragmentDirections private constructor() {
    companion object {
        fun actionNext(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTimeFragment_to_patientDetailsFragment)
    }
}
