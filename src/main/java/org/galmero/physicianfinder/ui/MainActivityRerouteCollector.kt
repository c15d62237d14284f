/*
 * Navigates to a reroute's destination with its bundle arguments. Any exception from navigation is
 * logged rather than propagated, so a failed reroute does not end the collecting coroutine.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import timber.log.Timber

private class MainActivityRerouteCollector(
    private val activity: MainActivity
) {
    suspend fun emitReroute(reroute: NavigationRerouteObject) {
        try {
            activity.navController?.navigate(reroute.destinationId, reroute.bundleArgs)
        } catch(e: Exception) {
            Timber.e("Deeplink re-route failed, exception: ${e.message}")
        }
    }
}
