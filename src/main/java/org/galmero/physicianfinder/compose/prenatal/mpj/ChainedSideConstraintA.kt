/*
 * Centers a composable horizontally between the parent's start and end edges. It puts the
 * composable's top at the reference's bottom, so the composable sits below that reference.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ChainedSideConstraintA(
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
