package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint scope spanning from the parent's start to the start of [row], vertically across the parent
 */
class ConstrainBetweenRowAndPrevious(
    private val row: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // End ties to the start of row, placing this element before it; row must come from the
            // same layout.
            end.linkTo(row.start)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
