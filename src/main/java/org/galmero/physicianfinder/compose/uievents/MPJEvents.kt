package org.galmero.physicianfinder.compose.uievents

/** What a prenatal location's About tab sends, beside the profile's other map events. */
sealed interface MPJEvents : MapUiEvent {
    data class GetDirections(val address: String, val wayfindingId: String) : MPJEvents

    data class NavigateToLink(val url: String) : MPJEvents
}
