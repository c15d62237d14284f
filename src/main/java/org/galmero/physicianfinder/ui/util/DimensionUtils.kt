package org.galmero.physicianfinder.ui.util

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Extension to convert a device independent pixels as an [Int] value to an integer representation
 * of the same value in pixels on the current device.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).roundToInt()

/**
 * Extension to convert a nullable [Int] type to a non-null type using null coalescing.
 */
fun Int?.unboxOrZero(): Int = this ?: 0

/**
 * Extension to convert an [Int] value with [TypedValue.COMPLEX_UNIT_PX] to an integer pixel
 * value on the current device.
 */
fun Int.spToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, toFloat(), Resources.getSystem().displayMetrics)
        .roundToInt()

/**
 * The multiplier is 10^decimals, so 3.14159.roundToDecimals(2) is round(314.159) / 100 = 3.14. A
 * zero or negative decimals leaves the multiplier at 1 and rounds to a whole number.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
