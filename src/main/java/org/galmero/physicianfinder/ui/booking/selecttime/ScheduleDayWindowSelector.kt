/*
 * Picks at most three consecutive schedule days, starting at the day whose date matches the
 * selected one.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

internal class ScheduleDayWindowSelector {

  // Returns up to three days starting at the selected day, or nothing if it isn't listed.
  suspend fun select(selectedDay: ScheduleDayUI, availableDays: List<ScheduleDayUI>):
      List<ScheduleDayUI> {
    val index = availableDays.indexOfFirst { it.date == selectedDay.date }
    return if (index == -1) {
      emptyList()
    } else {
      // Example: with five days and a match at index 3, the end is min(6, 5) = 5, so two days are
      // returned.
      val range = availableDays.subList(index, minOf(index + 3, availableDays.size))
      range
    }
  }
}
