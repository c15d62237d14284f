package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint lambda: links one anchor to the parent and another to the given reference.
 */
private class SearchFieldConstraintsLambda(private val searchRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Both links are set on constrainAs; only the target differs: the first is taken from
        // constrainAs itself.
        constrainAs.top.linkTo(constrainAs.parent.top)
        // This link's target comes from searchRef, so placement follows that reference.
        constrainAs.start.linkTo(searchRef.start)
    }
}
