package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.MutableState

/**
 * Callback to update padding state.
 */
private class PaddingStateUpdater(
    private val paddingState: MutableState<t0>,
) : (t0) -> Unit {
    /**
     * Each call replaces the held padding with newPadding; nothing is kept in this class.
     */
    override fun invoke(newPadding: t0) {
        OrgSelectionHeaderView.setHeaderPadding(paddingState, newPadding)
    }
}
