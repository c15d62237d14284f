/*
 * Drives the release notes screen: on creation it asks the repository for unseen notes, then
 * either loads their pages into a flow or skips ahead to home, and a second collector marks the
 * notes seen once pages appear. Swipes and back presses move the page index, and every exit goes
 * through one navigation helper.
 */
package org.galmero.physicianfinder.ui.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.galmero.physicianfinder.data.repository.ReleaseNotesSource
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel

/**
 * View model for the release notes screen.
 */
class ReleaseNotesViewModel : BaseViewModel() {

    private val repository: ReleaseNotesSource by inject()

    /**
     * Empty until a fetch succeeds, and stays empty when the screen is skipped.
     */
    val pages = MutableStateFlow<List<ReleasePageUI>>(listOf())

    val pageIndex = MutableStateFlow(0)

    init {
        viewModelScope.launch {

            loadingState.wrap {
                if (!repository.hasUnseenReleaseNotes()) {
                    navigateToNextScreen()
                } else {
                    val fetchedPages = repository.fetchReleaseNotes()
                    // A null fetch is handled like having no notes, so the user moves on to home.
                    if (fetchedPages != null) {
                        pages.value = fetchedPages
                    } else {
                        navigateToNextScreen()
                    }
                }
            }
        }

        viewModelScope.launch {

            // Seen is recorded only for a non-empty list, so a null fetch never marks the notes
            // seen.
            pages.collectLatest { pages ->
                if (pages.isNotEmpty()) {
                    repository.markReleaseNotesSeen()
                }
            }

        }
    }

    private fun navigateToNextScreen() {
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(
                ReleaseNotesFragmentDirections.actionReleaseNotesFragmentToHomeFragment(
                    fromReleaseNotes = true,
                )
            ))
    }

    fun onBackPressed() {
        // Back steps one page earlier, so index 2 goes to 1, while index 0 leaves for home.
        if (pageIndex.value > 0) {
            pageIndex.value--
        } else {
            navigateToNextScreen()
        }
    }

    fun onContinueForward(): Job = launchDefault {
        navigateToNextScreen()
    }

    fun onPageSwiped(newIndex: Int): Job = launchDefault {
        pageIndex.value = newIndex
    }

}
