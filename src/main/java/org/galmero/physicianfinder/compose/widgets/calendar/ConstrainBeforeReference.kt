package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint scope linking the end to the parent's end, aligned with the top and bottom of [row]
 */
class ConstrainBeforeReference(
    private val row: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Pinned to the parent's end while centred vertically on row; horizontal placement
            // does not depend on row.
            end.linkTo(parent.end)
            top.linkTo(row.top)
            bottom.linkTo(row.bottom)
        }
    }
}
