package org.galmero.physicianfinder.compose.onboarding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI

/** What the release notes screen reads: the pages, the page to show, and where swipes and Continue go. */
data class ReleaseNotesScreenState(
    val loadingState: State<Boolean>,
    val pages: State<List<ReleasePageUI>>,
    val pageIndex: State<Int>,
    val onPageSwiped: (Int) -> Unit,
    val onContinue: () -> Unit,
)
