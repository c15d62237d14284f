package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.r0

private object LeadingAlignConstraintB : (g) -> Unit {
    override fun invoke(scope: g) = applyConstraints(scope)

    /**
     * Same as LeadingAlignConstraint with an extra g() call; still needs no reference.
     */
    fun applyConstraints(scope: g) {
        // Mask 6 leaves margin and gone margin at their defaults.
        with(scope) {
            r0.b(i(), h().e(), 0.0f, 0.0f, 6, null)
            r0.b(g(), h().d(), 0.0f, 0.0f, 6, null)
            b0.a(j(), h().f(), 0.0f, 0.0f, 6, null)
        }
    }
}
