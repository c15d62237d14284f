/*
 * Lists the five sheet states, ordered from Hidden through FullyExpanded.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

enum class AdvancedSheetValue {
    Hidden,
    MinimallyExpanded,
    SlightlyExpanded,
    PartiallyExpanded,
    FullyExpanded
}
