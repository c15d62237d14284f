/*
 * Contract for persisting JSON text, either as named documents or as one current JSON value that
 * also has a default form.
 */
package org.galmero.physicianfinder.data.repository

interface JsonDocumentStore {
    fun hasDocument(documentName: String): Boolean
    fun loadDocument(documentName: String): String

    fun getJsonData(): String
    fun getDocumentName(): String

    fun saveDocument(jsonAsString: String, documentName: String)
    fun saveJson(jsonAsString: String)
    fun saveDefaultJson(jsonAsString: String)

    /**
     * isEmpty and isLoaded report the state of the held JSON.
     */
    fun isEmpty(): Boolean
    fun isLoaded(): Boolean
}
