/*
 * Orders schedule days by ascending date; compareValues sorts any null date first.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

class ScheduleDayComparator : Comparator<ScheduleDayUI> {
  override fun compare(a: ScheduleDayUI, b: ScheduleDayUI) = compareValues(a.date, b.date)
}
