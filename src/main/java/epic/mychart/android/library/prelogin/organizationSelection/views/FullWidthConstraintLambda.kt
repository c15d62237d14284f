package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint lambda: links three anchors to the parent and sets a dimension.
 */
private object FullWidthConstraintLambda : (ConstrainScope) -> Unit {
    /**
     * Same link as ParentTopConstraintLambda, plus two more to the parent and a dimension setting.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.width = Dimension.fillToConstraints
    }
}
