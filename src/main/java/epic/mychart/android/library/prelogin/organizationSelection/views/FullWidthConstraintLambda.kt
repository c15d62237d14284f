package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.x

/**
 * Constraint lambda: links two anchors to the parent and sets a dimension.
 */
private object FullWidthConstraintLambda : (g) -> Unit {
    /**
     * Same link as StartConstraintLambda, plus one more to the parent and a dimension setting.
     */
    override fun invoke(constrainAs: g) {
        constrainAs.e().a(constrainAs.h().c())
        constrainAs.j().a(constrainAs.h().f())
        constrainAs.p(x.a.a())
    }
}
