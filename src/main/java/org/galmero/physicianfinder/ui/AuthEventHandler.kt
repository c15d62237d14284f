/*
 * Starts sign-in by creating an auth intent, resetting auth state, then launching the intent on a
 * launcher chosen by event type.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.buildDefaultDialog

class AuthEventHandler(private val activity: MainActivity) {
    suspend operator fun invoke(eventType: AuthEventType) {
        // With no intent, a default dialog is shown and auth state is left untouched.
        val ssoIntent = activity.mainViewModel.authService.createAuthIntent() ?: run {
            activity.showDialog(dialogEvent = buildDefaultDialog())
            return
        }
        activity.mainViewModel.resetAuthState()
        // ActiveDirectory goes to sessionResultLauncher; every other type goes to
        // authResultLauncher.
        when (eventType) {
            AuthEventType.ActiveDirectory -> activity.sessionResultLauncher.launch(ssoIntent)
            else -> activity.authResultLauncher.launch(ssoIntent)
        }
    }
}
