/*
 * Publishes two strings as StateFlows, filled either from a remote Firestore source or from a
 * local JSON document cache, with dependencies resolved through Koin. clearDocuments compares the
 * stored timestamp with the current elapsed time to choose between a remote refresh and
 * republishing the cached name. downloadDocument serves a document from the cache when it is
 * present and otherwise from the remote source. Remote results arrive through callbacks, so the
 * flows change only when those callbacks run.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.ui.util.DebugLog
import timber.log.Timber

class MpjRepository : DocumentStore, KoinComponent {
    private val keyValueStore: PlainPreferenceStore by inject()
    private val sheetCache: JsonDocumentStore by inject()
    private val remoteService: FirestoreSource by inject()
    private val timestamp: TimeProvider by inject()

    /**
     * Starts empty, so collectors see an empty string until a fetch or cache read sets a value.
     */
    private val mpjContentState = MutableStateFlow("")
    override fun observeDocumentError(): StateFlow<String> = mpjContentState

    private val sheetContentState = MutableStateFlow("")
    override fun observeDocumentName(): StateFlow<String> = sheetContentState

    private suspend fun readLastUpdated(): Long? {
        return keyValueStore.getLong(MPJ_LAST_UPDATED)
    }

    private suspend fun saveLastUpdated() {
        val time = timestamp.getElapsedTime()
        keyValueStore.setLong(MPJ_LAST_UPDATED, time)
    }

    override suspend fun clearDocuments() {
        val lastUpdated = readLastUpdated()
        val currentTime = timestamp.getElapsedTime()
        val localSheetEmpty = sheetCache.isEmpty()
        // Pulls from remote when no timestamp is stored, when the sheet cache is empty, or
        // when the current elapsed time is past the stored one; otherwise it republishes the
        // cached name.
        if (lastUpdated == null || localSheetEmpty || currentTime > lastUpdated) {
            // Exceptions from the fetch calls are logged and swallowed, and the flow keeps its
            // previous value.
            try {
                DebugLog.log("[getMPJContent] pulling from remote")
                remoteService.fetchMPJSheetDetails()
                remoteService.fetchSheetStatus { value ->
                    mpjContentState.value = value
                    // The timestamp is written only when the status callback delivers a value, not
                    // when the fetch starts.
                    saveLastUpdated()
                }
            } catch (e: Exception) {
                Timber.d("Exception occurred, unable to fetch mpj content: ${e.message}")
            }
        } else {
            Timber.d("[getMPJContent] pulling from local")
            mpjContentState.value = sheetCache.getDocumentName()
        }
    }

    override suspend fun downloadDocument(documentName: String) {
        // Only the last path segment is used as the id, so "sheets/abc" becomes "abc", and a name
        // with no slash is used whole.
        val documentId = documentName.split("/").last()
        if (sheetCache.hasDocument(documentId)) {
            sheetContentState.value = sheetCache.loadDocument(documentId)
        } else {
            try {
                Timber.d("[getMPJSheetContent] pulling from remote")
                remoteService.fetchDocumentByName(documentId) { result ->
                    sheetContentState.value = result
                }
            } catch (e: Exception) {
                Timber.d("Exception occurred, unable to fetch mpj sheet content: ${e.message}")
            }
        }

    }

    companion object {
        private const val MPJ_LAST_UPDATED = "mpjLastUpdatedTimestamp"
    }
}
