/*
 * Forwards a deep-link selection to the activity unless the destination id is -1, which means no
 * selection; the paired reroute may be null.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.navigation.NavigationRerouteObject

private class MainActivityDeepLinkCollector(
    private val activity: MainActivity
) {
    suspend fun emitSelection(pair: Pair<Int, NavigationRerouteObject?>) {
        val destinationId = pair.first
        val reroute = pair.second
        if (destinationId != -1) {
            activity.navigateToSelection(destinationId, reroute)
        }
    }
}
