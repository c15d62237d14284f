/*
 * Places a composable directly after the given reference. Its start edge meets the reference's end
 * edge.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferenceConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(reference.end)
            // Linking both top and bottom to the reference's edges centers this composable
            // vertically on the reference.
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
