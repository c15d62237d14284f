/*
 * Hands each PaddingValues passed to invoke on to the wrapped MutableState, replacing whatever
 * value it held.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState

/**
 * Callback to update padding state.
 */
private class PaddingStateUpdater(
    private val paddingState: MutableState<PaddingValues>,
) : (PaddingValues) -> Unit {
    override fun invoke(newPadding: PaddingValues) {
        // The last call wins; earlier values are not kept.
        paddingState.value = newPadding
    }
}
