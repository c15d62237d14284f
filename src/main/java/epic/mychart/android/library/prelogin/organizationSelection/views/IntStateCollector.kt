package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements [kotlinx.coroutines.flow.FlowCollector] to pass each emitted value on to the given state holder.
 */
private class IntStateCollector(private val state: MutableIntState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each emitted value is handed to state.intValue as it arrives; earlier values are not kept here.
        state.intValue = value
    }
}
