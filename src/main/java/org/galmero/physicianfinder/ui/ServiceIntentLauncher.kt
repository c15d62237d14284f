/*
 * Passes the intent to MainActivity.handleAuthResult together with a ServiceIntentHandler for the
 * same intent, whose job is the redirect step; the scope is unused.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

internal class ServiceIntentLauncher(
    private val activity: MainActivity,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleAuthResult(
            intent, ServiceIntentHandler(activity, intent)
        ) }
}
