/*
 * Extension functions turn a TravelInfoUi into display values: a walking duration or driving
 * distance label, a drawable for the travel type, and a driving check that accepts null.
 */
package org.galmero.physicianfinder.compose.uimodels.common

import androidx.annotation.DrawableRes
import java.math.BigDecimal
import java.math.RoundingMode
import org.galmero.physicianfinder.compose.R

fun TravelInfoUi.formatTravelDuration(showAsSeconds: Boolean): String {
    return if (travelType == TravelType.Walking) {
        if (showAsSeconds) {
            val toFourDp = BigDecimal(durationInSeconds.toString()).setScale(4, RoundingMode.HALF_UP)
            "$toFourDp second(s)"
        } else {
            // Durations of 30 seconds or less, including zero, all show as about one minute.
            if (durationInSeconds <= 30) {
                "~1 min"
            } else {
                // Minutes are truncated, then raised by one only when the leftover seconds exceed
                // 30: 150 s gives "2 mins" and 155 s gives "3 mins".
                var minutesAsInt = (durationInSeconds / 60).toInt()
                if (durationInSeconds % 60 > 30) minutesAsInt++

                val plural = if (minutesAsInt == 1) "" else "s"
                "$minutesAsInt min$plural"
            }
        }
    } else if (travelType == TravelType.Driving) {
        val miles = (distanceInFeet / 5280).toDouble()
        "${"%.1f".format(miles)} miles"
    } else {
        ""
    }
}

@DrawableRes
fun TravelInfoUi.travelIconRes(): Int? = when(travelType) {
    TravelType.Driving -> R.drawable.ic_car
    TravelType.Walking -> R.drawable.ic_person_walking
    else -> null
}

fun TravelInfoUi?.isDriving(): Boolean = this?.travelType == TravelType.Driving
