/*
 * True when there are more than three days and the slot list is non-empty; exactly three days
 * gives false.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

internal class HasEnoughDaysPredicate {

  suspend fun evaluate(days: List<ScheduleDayUI>, slots: List<ScheduleDayUI>): Boolean =
    days.size > 3 && slots.isNotEmpty()
}
