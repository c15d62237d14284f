package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent

/**
 * Single shared handler that drops every event it receives.
 */
private object NoOpEventHandler : (PrenatalUiEvent) -> Unit {
    override fun invoke(event: PrenatalUiEvent) { }
}
