/*
 * Stacks a composable under the given reference by linking its top to the reference's bottom. Its
 * start and end link to the parent, so it is centered horizontally.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ChainedSideConstraintC(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(reference.bottom)
        }
    }
}
