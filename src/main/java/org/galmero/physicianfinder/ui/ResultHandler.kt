package org.galmero.physicianfinder.ui

class ResultHandler(private val activity: MainActivity) {
    suspend operator fun invoke(result: PermissionErrorDialogEvent) {
        // Only reroutable results pass directAction on; others go to the default selection screen
        // with title and message.
        if (result.allowRerouting) {
            activity.onReroutableResult(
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
