package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Drops every event; one shared instance, so nothing is allocated per use.
 */
private object EmptyEventHandler : (PrenatalUiEvent3) -> Unit {
    override fun invoke(event: PrenatalUiEvent3) { }
}
