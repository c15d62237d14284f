package org.galmero.physicianfinder.ui.prenatal.mpj

class BooleanStateUpdater(private val viewModel: MpjViewModel) {
    /**
     * Overwrites enabledState with every emitted value, with no other check.
     */
    suspend fun emitBoolean(enabled: Boolean) {
        viewModel.enabledState.value = enabled
    }
}
