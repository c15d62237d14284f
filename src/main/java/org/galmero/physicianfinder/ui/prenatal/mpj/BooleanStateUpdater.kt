package org.galmero.physicianfinder.ui.prenatal.mpj

class BooleanStateUpdater(private val viewModel: MpjViewModel) {
    /**
     * Overwrites showSpinner with every emitted value, with no other check.
     */
    suspend fun emitBoolean(enabled: Boolean) {
        viewModel.showSpinner.value = enabled
    }
}
