/*
 * Converts a string map to a Bundle, storing exactly "true" and "false" as Booleans.
 */
package org.galmero.physicianfinder.compose.uimodels.nav

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, String>.mapToBundle(): Bundle {
    return try {
        bundleOf(
            *map { (key, value) ->
                key to when (value) {
                    "true" -> true
                    "false" -> false
                    else -> value
                }
            }.toTypedArray()
        )
    } catch (exception: Exception) {
        // Any exception while building yields an empty Bundle.
        bundleOf()
    }
}
