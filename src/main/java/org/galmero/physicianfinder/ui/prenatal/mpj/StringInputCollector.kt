package org.galmero.physicianfinder.ui.prenatal.mpj

class StringInputCollector(private val viewModel: MpjViewModel) {
    suspend fun emitInput(input: String?) {
        // Null input returns early, so no download starts for it.
        if (input == null) return
        // Runs the download inside the loading wrapper; the other parameters keep their defaults.
        with(viewModel) {
            loadingState.wrap {
                DocumentSaveAction(viewModel, input).invoke()
            }
        }
    }
}
