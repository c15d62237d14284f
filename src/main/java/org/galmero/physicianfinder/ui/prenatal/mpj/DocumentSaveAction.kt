/*
 * Binds one document name so that invoke starts that document's download through the view model's
 * document store.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

class DocumentSaveAction(
    private val viewModel: MpjViewModel,
    private val documentName: String
) {
    suspend fun invoke() {
        viewModel.documentStore.downloadDocument(documentName)
    }
}
