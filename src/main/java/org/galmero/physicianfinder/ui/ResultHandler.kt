package org.galmero.physicianfinder.ui

class ResultHandler(private val activity: MainActivity) {
    suspend operator fun invoke(result: PermissionErrorDialogEvent) {
        // Only reroutable results pass directAction on; others get an error dialog with
        // title and message.
        if (result.allowRerouting) {
            activity.showInfoDialog(result.titleRes, result.messageRes, result.directAction)
        } else {
            activity.showErrorDialog(result.titleRes, result.messageRes)
        }
    }
}
