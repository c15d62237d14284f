/*
 * Anchors a composable to the parent's top edge. Its start and end link to the parent's sides,
 * which centers it horizontally.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.constraintlayout.compose.ConstrainScope

private object TopFullWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
