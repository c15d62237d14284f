/*
 * Returns an event's eventTitle, with orEmpty turning a null title into an empty String.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResult

internal object NullSafeEventName : (CalendarEventDetailsResult) -> String {
    override fun invoke(it: CalendarEventDetailsResult): String {
        return it.eventTitle.orEmpty()
    }
}
