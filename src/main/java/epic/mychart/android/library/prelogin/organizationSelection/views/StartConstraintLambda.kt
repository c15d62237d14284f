package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.g

/**
 * Constraint lambda with a single anchor link to the parent.
 */
private object StartConstraintLambda : (g) -> Unit {
    override fun invoke(constrainAs: g) {
        // Same first link as SearchFieldConstraintsLambda, without the second one to searchRef.
        constrainAs.j().a(constrainAs.h().f())
    }
}
