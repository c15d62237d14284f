/*
 * Forwards the captured intent to the auth service's sign-in intent handler; ServiceIntentStopper
 * passes it to handleAuthResult.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent

internal class ServiceIntentRemover(
    private val activity: MainActivity,
    private val intent: Intent
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.mainViewModel.authService.handleSignInIntent(intent)
    }
}
