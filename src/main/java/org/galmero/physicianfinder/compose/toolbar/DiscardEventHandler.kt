/*
 * Handler for toolbar events that accepts any PrenatalCareToolbarEvent and does nothing with it.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private object DiscardEventHandler : (PrenatalCareToolbarEvent) -> Unit {
    override fun invoke(event: PrenatalCareToolbarEvent) { }
}
