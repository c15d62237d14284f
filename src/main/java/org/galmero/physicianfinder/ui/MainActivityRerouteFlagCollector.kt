/*
 * Stores a reroute on the activity and marks it pending instead of navigating to it immediately.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.navigation.NavigationRerouteObject

private class MainActivityRerouteFlagCollector(private val activity: MainActivity) {

    suspend fun emitReroute(reroute: NavigationRerouteObject) {
        activity.hasPendingReRoute = true
        activity.pendingReRoute = reroute
    }
}
