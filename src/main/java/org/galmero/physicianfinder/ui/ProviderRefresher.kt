/*
 * When invoked, refreshes the location-services state held by the permission view model; the scope
 * argument is not used.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.CoroutineScope

internal class ProviderRefresher(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.permissionViewModel.updateLocationServicesState()
    }
}
