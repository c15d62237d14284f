package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.b0
import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h
import androidx.constraintlayout.compose.r0

/**
 * Binds three anchors to the single reference passed in; build a new block to target a different
 * item.
 */
private class ReferenceConstraintBlock(
    private val reference: h
) : (g) -> Unit {
    override fun invoke(scope: g) = applyConstraints(scope)

    fun applyConstraints(scope: g) {
        // Mask 6 leaves margin and gone margin at their defaults.
        with(scope) {
            r0.b(i(), reference.d(), 0.0f, 0.0f, 6, null)
            b0.a(j(), reference.f(), 0.0f, 0.0f, 6, null)
            b0.a(e(), reference.c(), 0.0f, 0.0f, 6, null)
        }
    }
}
