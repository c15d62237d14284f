package org.galmero.physicianfinder.service

import kotlinx.coroutines.flow.MutableSharedFlow
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType

/**
 * The geofence permission flow's requests to the activity: permission dialogs to show and
 * settings screens to open, and what to run when the flow ends.
 */
class GeofencePermissionService {
    val dialogRequests = MutableSharedFlow<Pair<RequestedDialogType, String>>()

    val settingsRequests = MutableSharedFlow<String>()

    var onPermissionFlowFinished: (() -> Unit)? = null
}
