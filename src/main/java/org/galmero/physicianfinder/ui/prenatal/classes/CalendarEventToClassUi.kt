/*
 * Wraps the toPrenatalClassUI extension as a stateless singleton function object, usable wherever
 * a CalendarEventDetailsResult-to-PrenatalClassUI mapper is expected.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResult
import org.galmero.physicianfinder.ui.domainmodels.toPrenatalClassUI

internal object CalendarEventToClassUi : (CalendarEventDetailsResult) -> PrenatalClassUI {
        override fun invoke(current: CalendarEventDetailsResult): PrenatalClassUI {
            return current.toPrenatalClassUI()
                }
        }
