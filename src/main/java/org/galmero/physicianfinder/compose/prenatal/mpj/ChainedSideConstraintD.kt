package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h
import androidx.constraintlayout.compose.r0

private class ChainedSideConstraintD(
    private val reference: h
) : (g) -> Unit {
    override fun invoke(scope: g) = applyConstraints(scope)

    /**
     * Unlike the other chained blocks, all three anchors come from reference and the first targets
     * g().
     */
    fun applyConstraints(scope: g) {
        // Mask 6 leaves margin and gone margin at their defaults.
        with(scope) {
            r0.b(g(), reference.e(), 0.0f, 0.0f, 6, null)
            b0.a(j(), reference.f(), 0.0f, 0.0f, 6, null)
            b0.a(e(), reference.c(), 0.0f, 0.0f, 6, null)
        }
    }
}
