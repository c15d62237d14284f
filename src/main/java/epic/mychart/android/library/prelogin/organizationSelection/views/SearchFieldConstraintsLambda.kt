package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.constraintlayout.compose.g
import androidx.constraintlayout.compose.h

/**
 * Constraint lambda: links one anchor to the parent and another to the given reference.
 */
private class SearchFieldConstraintsLambda(private val searchRef: h) : (g) -> Unit {
    override fun invoke(constrainAs: g) {
        // Both links are set on constrainAs; only the target differs: the first is taken from
        // constrainAs itself.
        constrainAs.j().a(constrainAs.h().f())
        // This link's target comes from searchRef, so placement follows that reference.
        constrainAs.e().a(searchRef.c())
    }
}
