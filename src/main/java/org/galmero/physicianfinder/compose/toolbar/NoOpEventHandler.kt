package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Single shared handler that drops every event it receives.
 */
private object NoOpEventHandler : (PrenatalUiEvent3) -> Unit {
    override fun invoke(event: PrenatalUiEvent3) { }
}
