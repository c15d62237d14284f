package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Handler for layout coordinates updates.
 * Reads a position from the layout coordinates and updates the slide state.
 *
 * @param slide Mutable float state that receives the position
 */
internal class LayoutCoordinatesHandler(
    private val slide: MutableFloatState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coords: LayoutCoordinates) {
        onCoordinatesChanged(coords)
    }
    
    /**
     * Called when layout coordinates change.
     * Reads the position from the coordinates' bounds and updates the slide state.
     */
    fun onCoordinatesChanged(coords: LayoutCoordinates) {
        // Each call overwrites slide with the newly read value, so nothing accumulates; it is a
        // Compose state write, so readers may recompose.
        slide.floatValue = coords.boundsInRoot().top
    }
}
