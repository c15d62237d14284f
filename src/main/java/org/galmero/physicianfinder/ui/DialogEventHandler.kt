/*
 * Wraps MainActivity.showDialog as a suspend function, so each collected DialogEvent is shown as a
 * dialog on that activity.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.showDialog

internal class DialogEventHandler(
    private val activity: MainActivity
) : suspend (DialogEvent) -> Unit {
    override suspend fun invoke(event: DialogEvent) {
        activity.showDialog(event) }
}
