/*
 * MeasurePolicy that reads startState and then has the measurer size the layout from the incoming
 * constraints, layout direction, constraint set and optimization level. It reads endState
 * afterwards and reports the resulting width and height. Children are placed later by a
 * CalendarMeasureBlock built from the same measurer and measurables.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.r

class ConstraintMeasurePolicy(
    private val startState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: r,
    private val optimizationLevel :Int,
    private val endState: MutableState<*>

) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The value is discarded; reading the state inside measure registers it, so a change to
        // startState triggers a new measure pass.
        startState.value
        val measureResult =
            measurer.r(constraints, layoutDirection, constraintSet, measurables,optimizationLevel)
        // Read for the same reason as startState, so a write to endState also causes remeasuring.
        endState.value

        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = CalendarMeasureBlock(measurer, measurables)
        )
    }
}
