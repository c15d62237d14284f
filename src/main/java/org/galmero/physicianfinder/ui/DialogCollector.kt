/*
 * Forwards each dialog event to the activity's showDialog extension so it is displayed.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.showDialog

class DialogCollector(private val activity: MainActivity) {
    suspend operator fun invoke(dialog: DialogEvent) {
        activity.showDialog(dialog)
    }
}
