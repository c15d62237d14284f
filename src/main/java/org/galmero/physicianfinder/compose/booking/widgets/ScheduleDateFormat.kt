package org.galmero.physicianfinder.compose.booking.widgets

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A schedule day as screen readers announce it before a slot's time, e.g. "Monday, January 5". */
fun formatScheduleDate(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))
