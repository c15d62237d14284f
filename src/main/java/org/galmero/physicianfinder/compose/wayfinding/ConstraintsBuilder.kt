package org.galmero.physicianfinder.compose.wayfinding

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.r0

/**
 * Shared constraint builder that links the reference's anchors to its parent's.
 */
internal object ConstraintsBuilder : Function1<g, Unit> {
    /**
     * Stateless object, so one instance can serve every reference.
     */
    override fun invoke(constrainAs: g) = applyConstraints(constrainAs)

    fun applyConstraints(constrainAs: g) {
        // Both targets come from constrainAs.h(), not from a separate anchor.
        r0.b(constrainAs.i(), constrainAs.h().e(), 0.0f, 0.0f, 6, null)
        b0.a(constrainAs.j(), constrainAs.h().f(), 0.0f, 0.0f, 6, null)
    }
}
