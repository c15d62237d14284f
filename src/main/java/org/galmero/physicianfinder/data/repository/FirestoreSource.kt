/*
 * Declares suspend reads of Firestore-backed content: some operations return their data directly,
 * while others pass a String or Boolean result to an optional suspend callback instead.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.galmero.physicianfinder.compose.uimodels.firestore.VideoThumbnailDocUI

/** Data-layer abstraction for Firestore-backed content. */
interface FirestoreSource {
    suspend fun fetchDocumentByName(collectionName: String, callback: (suspend (String) -> Unit)?)
    /**
     * ReleaseNotesRepository passes its remembered version here as the collection name.
     */
    suspend fun fetchReleasePages(collectionName: String): List<ReleasePageUI>?
    suspend fun fetchVideoThumbnail() : VideoThumbnailDocUI?
    fun fetchMPJSheetDetails(callback: (suspend (Boolean) -> Unit)? = null)
    suspend fun fetchSheetStatus(callback: (suspend (String) -> Unit)?)
    suspend fun fetchSheetLink(callback: (suspend (String) -> Unit)?)
    suspend fun getAuthToken(): String
}
