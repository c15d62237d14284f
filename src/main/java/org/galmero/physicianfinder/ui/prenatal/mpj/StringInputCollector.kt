package org.galmero.physicianfinder.ui.prenatal.mpj

class StringInputCollector(private val viewModel: MpjViewModel) {
    suspend fun emitInput(input: String?) {
        // Null input returns early, so screenMetrics is never called for it.
        if (input == null) return
        // Runs the download with loadingState passed along; the other parameters keep their defaults.
        viewModel.screenMetrics(viewModel.loadingState) {
            DocumentSaveAction(viewModel, input).invoke()
        }
    }
}
