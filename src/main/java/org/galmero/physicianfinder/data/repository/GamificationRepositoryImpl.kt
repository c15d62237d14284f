/*
 * Keeps the latest gamification JSON in a StateFlow and decides on each refresh whether to pull it
 * from the Firestore source or from the local JSON file. Preferences, the document store, the
 * remote source and the clock are injected through Koin. The stored timestamp is written only
 * after a remote result arrives. Callers must call refreshContent before content holds anything
 * but the empty starting value.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.ui.util.DebugLog
import timber.log.Timber

/**
 * Repository giving access to gamification content stored as a Json document
 */
class GamificationRepositoryImpl : GamificationRepository, KoinComponent {

    companion object

    private val preferenceStore: PlainPreferenceStore by inject()
    private val localDocumentStore: JsonDocumentStore by inject()
    private val remoteSource: FirestoreSource by inject()
    private val timeProvider: TimeProvider by inject()

    /**
     * Starts as an empty string, so collectors see "" until the first refresh delivers content.
     */
    private val contentState = MutableStateFlow("")
    override val content = contentState as StateFlow<String>

    override suspend fun refreshContent() {
        val previousTimestamp = readLastUpdatedTimestamp()
        val timestamp = timeProvider.getTimestamp()
        val hasLocalContent = localDocumentStore.isLoaded()
        // The remote source is used when no timestamp is stored, when the local gamification file
        // is missing, or when the current timestamp is later than the stored one. For example,
        // stored 1000 and now 1000 reads the local file. Stored 1000 and now 1001 fetches
        // remotely.
        if (previousTimestamp == null || !hasLocalContent || timestamp > previousTimestamp) {
            try {
                DebugLog.log("[getGamificationContent] pulling from remote")

                // The content and the timestamp are updated together inside the callback, so a
                // fetch that never calls back leaves both unchanged.
                remoteSource.fetchSheetLink { jsonString: String ->
                    contentState.value = jsonString
                    writeLastUpdatedTimestamp()
                }
            } catch (ex: Exception) {
                // A thrown error is only logged, and content keeps its previous value.
                Timber.d("Exception occurred, unable to fetch gamification content: ${ex.message}")
            }
        } else {
            Timber.d("[getGamificationContent] pulling from local")
            contentState.value = localDocumentStore.getJsonData()
        }
    }

    /**
     * The value is null when this key has never been written, and that forces a remote fetch.
     */
    private suspend fun readLastUpdatedTimestamp() =
            preferenceStore.getLong("gamificationLastUpdatedTimestamp")

    private suspend fun writeLastUpdatedTimestamp() {
        preferenceStore.setLong("gamificationLastUpdatedTimestamp", timeProvider.getTimestamp())
    }
}
