package epic.mychart.android.library.prelogin.organizationSelection.views

import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity

private class OrgSelectionResetCoroutine {
    /**
     * Acts on the shared OrgSelectionActivity.state, not on any state held here.
     */
    suspend fun reset() {
        OrgSelectionActivity.state.reset()
    }
}
