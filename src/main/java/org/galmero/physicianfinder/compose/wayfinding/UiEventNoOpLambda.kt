package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.MapUiEvent2

/**
 * A single shared handler that drops every MapUiEvent2, for callers that need no events.
 */
internal object UiEventNoOpLambda : (MapUiEvent2) -> Unit {
    override fun invoke(interaction: MapUiEvent2) {}
}
