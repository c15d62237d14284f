/*
 * Contract for downloading and clearing documents, exposing the current document name and error
 * text as StateFlows.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow

interface DocumentStore {

    fun observeDocumentName(): StateFlow<String>
    suspend fun downloadDocument(documentName: String)

    suspend fun clearDocuments()

    fun observeDocumentError(): StateFlow<String>
}
