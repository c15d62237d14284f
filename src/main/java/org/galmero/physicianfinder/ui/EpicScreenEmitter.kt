/*
 * Emits a payload asking for the Visits screen via the appointment login destination, with navId
 * as the place to return to.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.CoroutineScope
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload
import org.galmero.physicianfinder.epicnavigation.EpicScreen

class EpicScreenEmitter(private val activity: MainActivity, private val navId: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; only the navId fixed at construction varies the payload.
        activity.mainViewModel.epicNavigationEvents.emit(
            EpicNavPayload(
                epicScreen = EpicScreen.Visits,
                returnNavId = navId,
                newNavId = R.id.appointmentLoginFragment
            )
        )
    }
}
