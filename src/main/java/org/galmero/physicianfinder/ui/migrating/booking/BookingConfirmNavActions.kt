/*
 * Supplies one argument-free navigation action for confirming a booking; the private constructor
 * leaves the companion as the only entry.
 */
package org.galmero.physicianfinder.ui.migrating.booking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

class BookingConfirmNavActions private constructor() {

    companion object {

        fun confirmAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmBookingAction)

    }

}
