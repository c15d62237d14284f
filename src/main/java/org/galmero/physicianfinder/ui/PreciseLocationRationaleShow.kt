/*
 * On each Unit emission, asks MainActivity to show the precise-location settings rationale dialog
 * under a fixed tag, with no condition checked.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType

internal class PreciseLocationRationaleShow(
    private val activity: MainActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(it: Unit) { activity.showRequestDialog(RequestedDialogType.PreciseLocationSettingRationale,
        "preciseLocationSettingsRationaleDialog"
    ) }
}
