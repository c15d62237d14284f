/*
 * Lists the button clicks a booking screen can emit; none carry data, so each is a data object
 * compared only by type.
 */
package org.galmero.physicianfinder.compose.uievents.booking

sealed interface BookingConfirmationEvent {

    /**
     * This On-prefixed toString label replaces the generated one, which would print just
     * DoneClick.
     */
    data object DoneClick : BookingConfirmationEvent {
        override fun toString(): String = "OnDoneClick"
    }

    data object CalendarClick : BookingConfirmationEvent {
        override fun toString(): String = "OnCalendarClick"
    }

    data object DirectionsClick : BookingConfirmationEvent {
        override fun toString(): String = "OnDirectionsClick"
    }

    data object BookSameProviderClick : BookingConfirmationEvent {
        override fun toString(): String = "OnBookSameProviderClick"
    }

    data object BookDifferentProviderClick : BookingConfirmationEvent {
        override fun toString(): String = "OnBookDifferentProviderClick"
    }

}
