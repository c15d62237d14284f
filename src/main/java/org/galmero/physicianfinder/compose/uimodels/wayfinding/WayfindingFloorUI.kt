/*
 * Holds optional floor fields for wayfinding UI, each defaulting to null.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class WayfindingFloorUI(
    val id: Int? = null,
    val floorId:Int? = null,
    val uiTag: String? = null,
    val name: String? = null,
    val description: String? = null,
)
