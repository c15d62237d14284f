package org.galmero.physicianfinder.compose.wayfinding.utils

import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState

/**
 * Data structure for holding sheets in a LIFO stack
 */
object WayfindingSheetStack {

    private val stack = mutableListOf<WayfindingSheetState>()

    /**
     * Pop the last element and return the new top, if any
     */
    fun pop(): WayfindingSheetState? {
        if (stack.isNotEmpty()) {
            stack.removeAt(stack.size - 1)
        }
        // Returns null when the stack was empty or held only one entry.
        return stack.lastOrNull()
    }

    fun push(state: WayfindingSheetState) {
        // Uses an identity check: re-pushing the instance already on top is ignored, but an equal
        // yet distinct instance is still added.
        if (stack.isEmpty() || stack.last() !== state) {
            stack.add(state)
        }
    }


    /**
     * On an empty stack this acts as a plain push.
     */
    fun replaceTop(state: WayfindingSheetState) {
        if (stack.isNotEmpty()) {
            stack.removeAt(stack.size - 1)
        }
        stack.add(state)
    }

    fun clear() {
        stack.clear()
    }

    fun size() = stack.size
}
