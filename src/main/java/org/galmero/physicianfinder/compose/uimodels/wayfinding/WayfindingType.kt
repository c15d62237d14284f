/*
 * Names the wayfinding types; @Keep stops code shrinking from removing or renaming them.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import androidx.annotation.Keep

@Keep
enum class WayfindingType {
    UNKNOWN,
    GOZIO,
}
