package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h
import androidx.constraintlayout.compose.r0

private class ChainedSideConstraintB(
    private val reference: h
) : (g) -> Unit {
    override fun invoke(scope: g) = applyConstraints(scope)

    /**
     * Identical to ChainedSideConstraintA and C; keep all three in step when editing any one.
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
