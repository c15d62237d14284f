/*
 * Logs each session user it receives, using the user's string form.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.ui.util.log

class SessionUserLogger {
    suspend operator fun invoke(user: UserUI) {
        log("sessionUser => $user")
    }
}
