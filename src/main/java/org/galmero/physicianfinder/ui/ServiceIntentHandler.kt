/*
 * Forwards the captured intent to the auth service's redirect handler; ServiceIntentLauncher
 * passes it to handleAuthResult.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent

internal class ServiceIntentHandler(
    private val activity: MainActivity,
    private val intent: Intent
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.mainViewModel.authService.handleAuthRedirect(intent) }
}
