package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint scope linking start, top and bottom to the parent
 */
object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // No end link, so it sits at the start; top plus bottom centre it vertically.
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
