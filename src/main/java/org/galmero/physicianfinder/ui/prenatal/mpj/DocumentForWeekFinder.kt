/*
 * Finds the journey document for a week by taking the first result set whose language code matches
 * the selected one, then the first of its documents that lists that week.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.MPJDocumentUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJResultsUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI

internal class DocumentForWeekFinder {
    suspend fun findDocumentForWeek(
        language: LanguageUI?,
        week: Int,
        mpjResults: MPJResultsUI?
    ): MPJDocumentUI? {
        // Falls back to English when no language is selected
        val languageCode = language?.code ?: "EN"
        val mpj = mpjResults?.mpjs?.firstOrNull { it.languageCode == languageCode }
        // Null results, no set in that language or no document listing the week all give null.
        return mpj?.documents?.firstOrNull { document ->
            document.weeks.map { it.week }.contains(week)
        }
    }
}
