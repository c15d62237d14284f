/*
 * Placement block that ConstraintMeasurePolicy passes to layout(); each invocation forwards the
 * placement scope and captured measurables to measurer.q.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class CalendarMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        measurer.q(p1, measurables)
    }
}
