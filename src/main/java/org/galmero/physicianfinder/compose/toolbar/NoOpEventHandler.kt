/*
 * Prenatal toolbar event handler that receives events and takes no action on them.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private object NoOpEventHandler : (PrenatalCareToolbarEvent) -> Unit {
    override fun invoke(event: PrenatalCareToolbarEvent) { }
}
