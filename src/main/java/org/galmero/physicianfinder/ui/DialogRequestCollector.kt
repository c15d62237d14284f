/*
 * Shows a requested dialog, passing the pair's dialog type first and its string second to
 * showRequestDialog.
 */
package org.galmero.physicianfinder.ui

import kotlin.Pair
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType

class DialogRequestCollector(private val activity: MainActivity) {
    suspend operator fun invoke(request: Pair<RequestedDialogType, String>) {
        activity.showRequestDialog(request.first, request.second)
    }
}
