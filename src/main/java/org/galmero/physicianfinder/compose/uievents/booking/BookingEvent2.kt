/*
 * Lists the button clicks a booking screen can emit; none carry data, so each is a data object
 * compared only by type.
 */
package org.galmero.physicianfinder.compose.uievents.booking

sealed interface BookingEvent2 {

    /**
     * This On-prefixed toString label replaces the generated one, which would print just
     * DoneClick.
     */
    data object DoneClick : BookingEvent2 {
        override fun toString(): String = "OnDoneClick"
    }

    data object CalendarClick : BookingEvent2 {
        override fun toString(): String = "OnCalendarClick"
    }

    data object DirectionsClick : BookingEvent2 {
        override fun toString(): String = "OnDirectionsClick"
    }

    data object BookSameProviderClick : BookingEvent2 {
        override fun toString(): String = "OnBookSameProviderClick"
    }

    data object BookDifferentProviderClick : BookingEvent2 {
        override fun toString(): String = "OnBookDifferentProviderClick"
    }

}
