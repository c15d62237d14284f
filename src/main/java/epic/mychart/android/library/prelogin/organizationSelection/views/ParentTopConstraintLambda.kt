package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint lambda with a single anchor link to the parent.
 */
private object ParentTopConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Same first link as SearchFieldConstraintsLambda, without the second one to searchRef.
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
