/*
 * Placement lambda that hands each placement scope it receives, together with the captured
 * measurables, to the measurer's q call.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class CalendarLayoutBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        measurer.q(p1, measurables)
    }
}
