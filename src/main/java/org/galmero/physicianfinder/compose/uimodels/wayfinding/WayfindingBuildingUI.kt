/*
 * Carries a building's display fields for the UI, each optional and null by default.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class WayfindingBuildingUi(
    val id: Int? = null,
    val buildingId: Int? = null,
    val uiTag: String? = null,
    val name: String? = null,
    val description: String? = null
)
