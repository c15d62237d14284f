package org.galmero.physicianfinder.compose.uievents

/** What the provider/location profile header and tabs send to their view model. */
sealed interface MapUiEvent {
    data object BackEvent : MapUiEvent

    data object BadgeEvent : MapUiEvent

    data object LocationDialEvent : MapUiEvent

    data class DialEvent(val phoneNumber: String) : MapUiEvent

    data class LinkEvent(val link: String) : MapUiEvent

    /** The profile's map started (true) or stopped (false) moving. */
    data class MapEvent(val moved: Boolean) : MapUiEvent
}
