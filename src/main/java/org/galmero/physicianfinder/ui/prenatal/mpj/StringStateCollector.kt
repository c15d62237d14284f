package org.galmero.physicianfinder.ui.prenatal.mpj

internal class StringStateCollector(
    private val viewModel: MpjViewModel
) {
    /**
     * Every emitted value overwrites documentName, with no filtering or validation.
     */
    suspend fun collect(value: String) {
        viewModel.documentName.value = value
    }
}
