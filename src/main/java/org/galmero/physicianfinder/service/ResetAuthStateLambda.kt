/*
 * A function object that resets a manager's auth state: it marks the restore check NONE and clears
 * the manager's state.
 */
package org.galmero.physicianfinder.service

import kotlinx.coroutines.launch
import org.galmero.authlibrary.RestoredAuthStateCheck

internal class ResetAuthStateLambda(private val manager: AuthManager) : () -> Unit {
    override fun invoke() {
        // This is launched asynchronously, so clearManagerState may run before the restore flag is
        // reset.
        manager.dispatchers.launch {
            manager.authLib.setRestoredState(RestoredAuthStateCheck.NONE)
        }
        manager.clearManagerState()
    }
}
