package org.galmero.physicianfinder.compose.uimodels.rat

/**
 * Whether the user's calculated RealAge is older, younger, or the same as their current age
 */
enum class RealAgeDifference {
    /**
     * Set by RealAgeResultUI.compareAges, which compares years first, then months.
     */
    OLDER, YOUNGER, SAME
}
