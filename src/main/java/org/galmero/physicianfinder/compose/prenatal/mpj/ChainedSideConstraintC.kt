package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h
import androidx.constraintlayout.compose.r0

private class ChainedSideConstraintC(
    private val reference: h
) : (g) -> Unit {
    override fun invoke(scope: g) = applyConstraints(scope)

    /**
     * Identical to ChainedSideConstraintA and B; only the final call depends on reference, the
     * rest on h().
     */
    fun applyConstraints(scope: g) {
        // Mask 6 leaves margin and gone margin at their defaults.
        with(scope) {
            r0.b(i(), h().e(), 0.0f, 0.0f, 6, null)
            r0.b(g(), h().d(), 0.0f, 0.0f, 6, null)
            b0.a(j(), reference.c(), 0.0f, 0.0f, 6, null)
        }
    }
}
