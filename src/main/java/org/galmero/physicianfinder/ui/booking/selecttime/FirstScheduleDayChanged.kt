/*
 * Returns true only when the current list is non-empty and its first day differs from the previous
 * list's first day.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI

internal val FirstScheduleDayChanged: suspend (
    List<ScheduleDayUI>,
    List<ScheduleDayUI>
) -> Boolean = { current, prev -> current.firstOrNull()?.let { it != prev.firstOrNull() } ?: false }
