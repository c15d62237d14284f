/*
 * Returns the location currently held in the screen state's update event, possibly null, read anew
 * on each call.
 */
package org.galmero.physicianfinder.compose.wayfinding

import com.prinelio.ips.GZMLocation

internal class CurrentLocationProvider(
    private val state: WayfindingGozioScreenState
) : Function0<GZMLocation?> {
    override fun invoke(): GZMLocation? = state.updateLocationEvent.value
}
