/*
 * Pins the close image's column to the parent's top-end corner for GalmeroBottomSheet.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.constraintlayout.compose.ConstrainScope

internal object SheetConstraintsLambda : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
