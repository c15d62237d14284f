package org.galmero.physicianfinder.compose.wayfinding

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Shared constraint builder that links the reference's anchors to its parent's.
 */
internal object ConstraintsBuilder : Function1<ConstrainScope, Unit> {
    /**
     * Stateless object, so one instance can serve every reference.
     */
    override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)

    fun applyConstraints(constrainAs: ConstrainScope) {
        // Both targets come from constrainAs.h(), not from a separate anchor.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
