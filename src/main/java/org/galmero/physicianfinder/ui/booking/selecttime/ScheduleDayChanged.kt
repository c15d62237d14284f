/*
 * True when first is non-null and differs from the last day; a non-null first needs a non-empty
 * days list, because last() throws on an empty one.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

internal val ScheduleDayChanged: suspend (
    ScheduleDayUI?,
    List<ScheduleDayUI>
) -> Boolean = { first, days -> first != null && first != days.last() }
