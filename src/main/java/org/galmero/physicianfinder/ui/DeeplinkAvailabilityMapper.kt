/*
 * Reports a deeplink as available only when enabled is true and a deeplink exists. For example,
 * enabled with a null deeplink gives false.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroDeeplink

fun interface DeeplinkAvailabilityMapper {
    suspend operator fun invoke(enabled: Boolean, deeplink: GalmeroDeeplink?): Boolean
}

class DeeplinkAvailabilityMapperImpl : DeeplinkAvailabilityMapper {
    override suspend fun invoke(enabled: Boolean, deeplink: GalmeroDeeplink?): Boolean {
        return enabled && deeplink != null
    }
}
