/*
 * Builds navigation directions for the action to the time-selection screen, which carries no
 * arguments; the class itself cannot be instantiated.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

public class SelectTimeDirections private constructor() {
    public companion object {
        public fun actionToSelectTime(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_select_time)
    }
}
