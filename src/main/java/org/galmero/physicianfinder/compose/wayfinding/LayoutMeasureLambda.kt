/*
 * Wraps a ConstraintLayout Measurer and a fixed list of measurables into a placement lambda that
 * runs the measurer's layout when invoked.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class LayoutMeasureLambda(
    private val measurer: Measurer, private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
