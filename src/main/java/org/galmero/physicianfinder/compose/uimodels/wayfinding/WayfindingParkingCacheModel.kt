/*
 * Pairs a wayfinding detail cache model with a Long saved timestamp.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class WayfindingParkingCacheModel(
    val parkingDetailCacheModel: WayfindingDetailCacheModel,
    val savedTimeStamp: Long,
)
