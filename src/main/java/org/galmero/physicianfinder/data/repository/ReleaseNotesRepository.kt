/*
 * Decides whether release notes should be shown, loads their pages and records them as seen.
 * hasUnseenReleaseNotes must run first, because it sets lastShownVersion, which fetchReleaseNotes
 * and markReleaseNotesSeen then read. Seen versions are kept as a list under the "releaseNotes"
 * key in the injected preference store.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.galmero.physicianfinder.ui.util.DebugLog

/**
 * Data-layer facade for release-notes visibility.
 */
class ReleaseNotesRepository : ReleaseNotesSource, KoinComponent {

    private val firestoreService: PlainPreferenceStore by inject()
    private val dataSource: FirestoreSource by inject<FirestoreSource>()

    private var lastShownVersion: String = ""
    /**
     * Keeps only the text before any "-"; this literal has none, so it stays whole.
     */
    private val appVersion = "5.10.189082".split("-")[0]

    override suspend fun hasUnseenReleaseNotes(): Boolean {
        var willShow = false
        if (FeatureFlags.ReleaseNotes.isActive) {
            val seenVersions= loadSeenVersions()
            if (appVersion in seenVersions) {
                // Do nothing
            } else if (lastShownVersion != "") {
                // A version chosen earlier by this instance is reported again without refetching,
                // unless appVersion is among the seen versions.
                willShow = true
            } else {
                //we have not had a version yet
                //check to see if we need to display it
                val fetchedVersion: String = dataSource.getAuthToken()
                DebugLog.log("fetchReleaseNotesVersion() => $fetchedVersion")
                if (
                    fetchedVersion.isNotEmpty() &&
                    fetchedVersion !in loadSeenVersions()
                ) {
                    //version received
                    //not in the list of seen versions
                    lastShownVersion = fetchedVersion
                    willShow = true
                }
            }
        }
        DebugLog.log("shouldShowReleaseNotes() => $willShow")
        return willShow
    }

    override suspend fun fetchReleaseNotes(): List<ReleasePageUI>? {
        return dataSource.fetchReleasePages(lastShownVersion)
    }

    override suspend fun markReleaseNotesSeen() {
        val seenVersions = loadSeenVersions().toMutableList()
        // The write is skipped when the version is already listed, so this method adds no
        // duplicates.
        if (seenVersions.contains(lastShownVersion)) return
        seenVersions.add(lastShownVersion)
        firestoreService.setValue("releaseNotes", seenVersions.toList())
    }

    suspend fun loadSeenVersions(): List<String> {
        // A failed read or a value that is not a list yields an empty list, so every version
        // counts as unseen.
        return try {
            @Suppress("UNCHECKED_CAST")
            (firestoreService.getTyped("releaseNotes", List::class) as? List<String>).orEmpty()
        } catch (_: Exception) {
            emptyList()
        }
    }

    companion object
}
