package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.log

internal suspend fun EmitDialogAction(
    logMessage: String,
    owner: UserProfileViewModel,
    titleRes: Int,
    iconRes: Int,
    messageText: String,
    cancellable: Boolean
) {
    log(logMessage)
    // Always shows a close button. The caller decides only the title, icon, message and whether
    // the dialog is cancellable.
    owner.dialogs.emit(
        DialogEvent(
            title = titleRes.intToText(),
            icon = iconRes,
            stringMessage = messageText,
            closeButtonText = 2132017505,
            showCloseButton = true,
            isCancellable = cancellable,
            secondaryButtonVisibility = 8
        )
    )
}
