package org.galmero.physicianfinder.compose.util

import java.time.LocalDate

object DateFormatter {
    /** Today's day name as the hours lists write it, e.g. "Monday". */
    fun currentDayOfWeek(): String =
        LocalDate.now().dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
}
