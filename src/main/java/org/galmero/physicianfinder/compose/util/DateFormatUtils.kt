package org.galmero.physicianfinder.compose.util

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/** A date as the booking screens show it, e.g. "01/05/2026"; null for no date. */
fun formatDate(date: TemporalAccessor?): String? = date?.let { DateTimeFormatter.ofPattern("MM/dd/yyyy").format(it) }

/** A time of day as the booking screens show it, e.g. "2:05 PM"; null for no time. */
fun formatTime(time: TemporalAccessor?): String? = time?.let { DateTimeFormatter.ofPattern("h:mm a").format(it) }
