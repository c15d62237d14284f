/*
 * Places a composable directly before the given reference. Its end edge meets the reference's
 * start edge.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BesideReferenceConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(reference.start)
            // Linking both top and bottom to the reference's edges centers this composable
            // vertically against that reference.
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
