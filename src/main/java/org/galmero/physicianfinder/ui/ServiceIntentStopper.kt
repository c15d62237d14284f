/*
 * Passes the intent to MainActivity.handleAuthResult together with a ServiceIntentRemover for the
 * same intent, which handles the sign-in step; the scope is unused.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

internal class ServiceIntentStopper(
    private val activity: MainActivity,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleAuthResult(
            intent, ServiceIntentRemover(activity, intent)
        )
    }
}
