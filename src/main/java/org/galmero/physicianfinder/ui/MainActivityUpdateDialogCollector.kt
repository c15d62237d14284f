/*
 * For every update-required event from the view model, shows a dialog that cannot be cancelled.
 * Its positive button opens the app's store page, the negative action does nothing and the exit
 * control is hidden. As a result, dismissing the dialog is not offered as a choice.
 */
package org.galmero.physicianfinder.ui

import android.view.View
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.openPlayStore

internal class MainActivityUpdateDialogCollector(
    private val viewModel: MainActivityViewModel,
    private val activity: MainActivity
) {

    suspend fun run() {
        // Because collect suspends while the flow stays active, run does not return normally;
        // launch it in its own coroutine.
        viewModel.updateRequiredEvents.collect {
            activity.showDialog(
                DialogEvent(
                    title = R.string.app_update_required_title.intToText(),
                    internalMsg = R.string.app_update_required_message,
                    positive = R.string.app_update_dialog_positive_button,
                    positiveFun = {
                        activity.openPlayStore()
                    },
                    isCancellable = false,
                    negativeFun = {},
                    exitVisibility = View.GONE,
                ),
            )
        }
    }
}
