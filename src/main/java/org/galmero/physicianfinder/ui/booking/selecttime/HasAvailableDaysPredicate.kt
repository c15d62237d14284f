/*
 * True only when not busy and at least one schedule day is available.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

internal class HasAvailableDaysPredicate {

  suspend fun evaluate(isBusy: Boolean, availableDays: List<ScheduleDayUI>): Boolean =
    !isBusy && availableDays.isNotEmpty()
}
