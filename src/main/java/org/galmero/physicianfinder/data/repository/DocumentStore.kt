package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.k0

interface DocumentStore {

    fun observeDocumentName(): k0<String>
    suspend fun downloadDocument(documentName: String?)

    suspend fun clearDocuments()

    /**
     * Errors arrive as strings on this stream, because downloadDocument returns nothing.
     */
    fun observeDocumentError(): k0<String>
}
