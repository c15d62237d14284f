/*
 * Handler for prenatal toolbar events that drops every event without reading or forwarding it.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private object IgnoredEventHandler : (PrenatalCareToolbarEvent) -> Unit {
    override fun invoke(event: PrenatalCareToolbarEvent) { }
}
