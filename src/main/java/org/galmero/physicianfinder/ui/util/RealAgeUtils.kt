package org.galmero.physicianfinder.ui.util

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeDifference
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.util.ResourceResolver
import kotlin.math.abs

// Get the stringified difference between the user-calculated Real Age and the calendar age
fun RealAgeResultUI?.formatDifference():String{
    // Stays empty for a null receiver or when the ages compare as SAME.
    var finalDelta = ""
    this?.run{
        // Don't show any text if Ages are the same
        if (compareAges() != RealAgeDifference.SAME){
            val yearLabelDifference = if (deltaYear >0){
                // Output Example: "3 years"
                ResourceResolver.QuantityStringResolver(
                    resId= R.plurals.rat_result_year_plural,
                    quantity = deltaYear,
                    formatValues = arrayOf(deltaYear)
                ).getQuantityString()
            }else ""

            val monthLabelDifference = if (deltaMonth >0){
                // Output Example: "3 months"
                ResourceResolver.QuantityStringResolver(
                    resId= R.plurals.rat_result_month_plural,
                    quantity = deltaMonth,
                    formatValues = arrayOf(deltaMonth)
                ).getQuantityString()
            }else ""


            // The year and month parts are joined with "and" only when both are present, for
            // example "3 years and 2 months". With no years the result is just "2 months". trim()
            // drops the trailing space.
            finalDelta = buildString {
                append(yearLabelDifference)
                if (yearLabelDifference.isNotEmpty()) append(" ")
                if (monthLabelDifference.isNotEmpty() && yearLabelDifference.isNotEmpty()) { append("and"); append(" ") }
                append(monthLabelDifference)
                if (monthLabelDifference.isNotEmpty()) append(" ")
            }.trim()
        }
    }

    return finalDelta
}

// Return the total difference expressed in unit Years
fun monthsToYears(
    realAgeYr: Int,
    realAgeMonth: Int,
    calendarAgeYr: Int,
    calendarAgeMonth: Int
): Float {
    // Example: real age 41y 6m against calendar age 40y 0m gives 498 - 480 = 18 months, which is
    // 1.5f. The result is negative when the real age is younger.
    val calendarAgeTotalMonths = (calendarAgeYr * 12) + calendarAgeMonth
    val realAgeTotalMonths = (realAgeYr * 12) + realAgeMonth
    val deltaInMonth = (realAgeTotalMonths - calendarAgeTotalMonths)

    return (deltaInMonth).toFloat() / 12
}


// Convert the delta value to a progress-bar percentage
// Return value range 0.02 -> 1.0
fun deltaToWeight(deltaDifferential:Float): Float {
    // If the delta value is beyond 5 years either way, clamp to 2% (negative) or 100% (positive)
    if (deltaDifferential <= -5f) return 0.02f
    // Examples: delta 2.5 gives 25, then (25 + 49) / 100 = 0.74. Delta -2.5 gives (-25 + 49) / 100
    // = 0.24. Delta 0 gives 0.5.
    if (deltaDifferential >= 5f)  return 1.0f


    val percent: Float
    val weight = 50.0f // Weight value used to determine progress bar
    // Scale the delta value to a percentage
    var percentage = (deltaDifferential / 5) * weight
    // If the difference between our real/calendar ages is zero, set our base value to 50%
    if (deltaDifferential == 0f) percent = (percentage + weight) / (weight * 2.0f)
    else {
        // Covers positive deltas under 0.1 year, where |percentage| < 1. Example: delta 0.05 gives
        // percentage 0.5, then (1 - 0.5 + 50) / 100 = 0.505.
        if (abs(percentage) < 1 && deltaDifferential > 0) {
            percentage = (1 - percentage + weight)
            percentage /= (weight * 2.0f)
            percent = percentage
        } else {
            percentage += (weight - 1)
            percentage /= (weight * 2.0f)
            percent = percentage
        }

    }
    // Values below 0.02 are raised to 0.02, and values of 1.0 or more become 1f.
    return when {
        percent > 0.02f && percent < 1.0f -> percent
        percent < 0.02f -> 0.02f
        else -> 1f
    }
}


// Calculate the percentage of difference between the user-calculated Real Age and the calendar age
// Between range 0 - 1.0f. 0.5f output when ages are identical
fun RealAgeResultUI.totalDeltaPercentage(): Float{
    // Get the unit differentiation between the user's Real and Calendar ages
    val delta = monthsToYears(
        realAgeYr = realAgeYear,
        realAgeMonth = realAgeMonth,
        calendarAgeYr = calendarYear,
        calendarAgeMonth = calendarMonth
    )


    // Positive deltas reach 1f at 5 years. Negative deltas never fall below 0.06, a higher floor
    // than deltaToWeight's 0.02.
    return when {
        delta > 0f -> {// If the user real_age is older than their calendar age
            if (delta >= 5f) 1f // if delta is greater than or equal to 5years differentiation -> 100%
            else deltaToWeight(deltaDifferential = delta)
        }

        delta < 0f -> {// If the user real_age is younger than their calendar age
            if (delta <= -5f) 0.06f // if delta is 5years or more differentiation -> 6%
            else  {
                val percentage = deltaToWeight(deltaDifferential = delta)
                if (percentage > 0.06f) percentage else 0.06f
            }
        }

        else -> 0.5f // Return 50%
    }.apply {
        // Every computed percentage is logged.
        DebugLog.log("[calculateTotalDeltaPercentage] percentage: $this")
    }
}
