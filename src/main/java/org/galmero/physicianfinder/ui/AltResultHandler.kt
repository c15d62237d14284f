/*
 * Shows a permission error event as a dialog on the main activity.
 */
package org.galmero.physicianfinder.ui

class AltResultHandler(private val activity: MainActivity) {
    suspend operator fun invoke(result: PermissionErrorDialogEvent) {
        // Reroutable events get a retry dialog that also carries directAction.
        if (result.allowRerouting) {
            activity.showRetryDialog(result.titleRes, result.messageRes, result.directAction)
        } else {
            activity.showErrorDialog(result.titleRes, result.messageRes)
        }
    }
}
