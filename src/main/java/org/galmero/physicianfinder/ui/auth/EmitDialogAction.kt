/*
 * Logs the given message, then emits a dialog event on owner.dialogEvents. The event carries the
 * title resolved from its resource id, the icon wrapped as a drawable resolver, the message text
 * and the given cancellability. Its positive button is always the account close label, and it sets
 * no internal message.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.log
import org.galmero.physicianfinder.util.ResourceResolver

internal suspend fun EmitDialogAction(
    logMessage: String,
    owner: UserProfileViewModel,
    titleRes: Int,
    iconRes: Int,
    messageText: String,
    cancellable: Boolean
) {
    log(logMessage)
    owner.dialogEvents.emit(
        DialogEvent(
            title = titleRes.intToText(),
            internalMsg = null,
            imageResource = ResourceResolver.DrawableResolver(iconRes),
            stringMessage = messageText,
            positive = R.string.account_dialog_close,
            isCancellable = cancellable
        )
    )
}
