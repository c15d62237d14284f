package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint scope placing the start after the end of [row], aligned with its top and bottom
 */
class ConstrainAfterReference(
    private val row: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Top and bottom both tie to row, centring this element vertically on it; start
            // follows row's end.
            start.linkTo(row.end)
            top.linkTo(row.top)
            bottom.linkTo(row.bottom)
        }
    }
}
