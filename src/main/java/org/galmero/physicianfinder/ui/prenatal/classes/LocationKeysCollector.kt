package org.galmero.physicianfinder.ui.prenatal.classes

import kotlinx.coroutines.flow.FlowCollector

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Collector that maps a Map<PrenatalLocationUI, List<PrenatalClassUI>> to a List<PrenatalLocationUI>
 * containing the location keys from the map.
 */
class LocationKeysCollector(
    private val collector: FlowCollector<List<PrenatalLocationUI>>,
) : FlowCollector<Map<PrenatalLocationUI, List<PrenatalClassUI>>> {
    override suspend fun emit(value: Map<PrenatalLocationUI, List<PrenatalClassUI>>) {
        // Keeps the map's iteration order; an empty map still emits an empty list downstream.
        val locations = value.keys.toList()
        collector.emit(locations)
    }
}
