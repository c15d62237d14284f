package org.galmero.physicianfinder.ui

class AltResultHandler(private val activity: MainActivity) {
    suspend operator fun invoke(result: PermissionErrorDialogEvent) {
        // Same split as ResultHandler, but reroutable results go to the alternate activity
        // callback.
        if (result.allowRerouting) {
            activity.onAltReroutableResult(
                titleRes = result.titleRes,
                messageRes = result.messageRes,
                directAction = result.directAction
            )
        } else {
            activity.navigateToSelectionDefault(
                titleRes = result.titleRes,
                messageRes = result.messageRes
            )
        }
    }
}
