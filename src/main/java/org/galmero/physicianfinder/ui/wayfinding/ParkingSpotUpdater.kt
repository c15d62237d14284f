/*
 * Puts the parking spot from a nullable spot/timestamp pair into the view model's
 * currentParkingSpot, and logs the spot's title and saved timestamp when a pair is given.
 */
package org.galmero.physicianfinder.ui.wayfinding

import kotlin.Pair

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

import timber.log.Timber

internal class ParkingSpotUpdater(
    private val viewModel: WayfindingViewModel
) {
    suspend operator fun invoke(it: Pair<WayfindingDetailItemUi, Long>?) {
        val savedSpot = it?.first
        it?.let {
            val timestamp = it.second
            Timber.d("Current parking spot: ${it.first.title} | timestampSaved: $timestamp")
        }
        // A null pair sets currentParkingSpot to null, because savedSpot is then null.
        viewModel.currentParkingSpot.value = savedSpot
    }
}
