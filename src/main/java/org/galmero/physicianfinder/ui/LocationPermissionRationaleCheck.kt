package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType

internal class LocationPermissionRationaleCheck(
    private val activity: MainActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(it: Unit) {
        // The check also runs when there is no current destination (id is then null).
        if (activity.mainViewModel.isDestinationAllowed(activity.navController?.currentDestination?.id)) {
            // The rationale dialog appears only when the view model allows the current
            // destination; any other destination drops the event.
            activity.showRequestDialog(RequestedDialogType.LocationPermissionRationale,
                "locationPermissionRationaleDialog"
            )
        }
    }
}
