/*
 * Handler for prenatal toolbar events whose body ignores every event it receives.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private object EmptyEventHandler : (PrenatalCareToolbarEvent) -> Unit {
    override fun invoke(event: PrenatalCareToolbarEvent) { }
}
