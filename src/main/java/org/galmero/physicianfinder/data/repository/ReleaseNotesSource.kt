/*
 * Declares the release-notes flow: check for unseen notes, load their pages, then mark them seen.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI

interface ReleaseNotesSource {
    suspend fun hasUnseenReleaseNotes(): Boolean
    suspend fun fetchReleaseNotes(): List<ReleasePageUI>?
    suspend fun markReleaseNotesSeen()
}
