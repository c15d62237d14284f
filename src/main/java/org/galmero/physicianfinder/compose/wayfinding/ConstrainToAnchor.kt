package org.galmero.physicianfinder.compose.wayfinding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint application helper class.
 * Encapsulates the logic for applying constraints relative to an anchor.
 */
internal class ConstraintsBuilderToAnchor(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    /**
     * Holds its anchor, so one instance is needed per anchor.
     */
    override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)
    
    /**
     * Applies the constraint logic to the given ConstrainedLayoutReference.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        // Only this link targets the anchor; the next two target the parent, so changing the
        // anchor changes only this link.
        constrainAs.start.linkTo(anchor.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
