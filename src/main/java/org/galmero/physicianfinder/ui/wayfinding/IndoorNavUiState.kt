/*
 * Immutable snapshot of whether the indoor map is ready, whether to re-center on the user, and
 * which building and floor are shown.
 */
package org.galmero.physicianfinder.ui.wayfinding

data class IndoorNavUiState(
    val mapReady: Boolean = false,
    val shouldCenterOnUser: Boolean = false,
    val currentBuilding: Int = 1,
    val currentFloor: Int = 101
)
