package org.galmero.physicianfinder.compose.wayfinding

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h
import androidx.constraintlayout.compose.r0
import androidx.constraintlayout.compose.x

/**
 * Constraint application helper class.
 * Encapsulates the logic for applying constraints relative to an anchor.
 */
internal class ConstraintsBuilderToAnchor(private val anchor: h) : Function1<g, Unit> {
    /**
     * Holds its anchor, so one instance is needed per anchor.
     */
    override fun invoke(constrainAs: g) = applyConstraints(constrainAs)
    
    /**
     * Applies the constraint logic to the given ConstrainedLayoutReference.
     */
    fun applyConstraints(constrainAs: g) {
        // Only this link targets the anchor; the next two target constrainAs.h(), so changing the
        // anchor changes only this link.
        r0.b(constrainAs.i(), anchor.d(), 0.0f, 0.0f, 6, null)
        b0.a(constrainAs.j(), constrainAs.h().f(), 0.0f, 0.0f, 6, null)
        r0.b(constrainAs.g(), constrainAs.h().d(), 0.0f, 0.0f, 6, null)
        constrainAs.t(x.a.a())
    }
}
