/*
 * Two internal anchor states, Shown and Hidden, visible only within this module.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

internal enum class ParkingAnchor {
    Shown,
    Hidden
}
