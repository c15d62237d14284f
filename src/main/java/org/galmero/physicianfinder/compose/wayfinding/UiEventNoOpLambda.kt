package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent

/**
 * A single shared handler that drops every WayfindingMapUiEvent, for callers that need no events.
 */
internal object UiEventNoOpLambda : (WayfindingMapUiEvent) -> Unit {
    override fun invoke(interaction: WayfindingMapUiEvent) {}
}
