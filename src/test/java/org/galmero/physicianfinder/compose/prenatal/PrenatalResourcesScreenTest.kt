/*
 * Runs the prenatal resources screen on a real view model. It checks that a refresh posts content
 * for the selected language to the sheet flow.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.prenatal.resources.PrenatalResourcesViewModel
import org.galmero.physicianfinder.ui.prenatal.resources.toState
import org.junit.Assert.assertEquals
import org.junit.Test

class PrenatalResourcesScreenTest : ComposeScreenTest(viewModels = true) {
    @Test
    fun theHeaderShowsAndARefreshPostsTheSelectedLanguagesContent() {
        val resources = PrenatalResourcesViewModel(SavedStateHandle())
        val sheet = mutableListOf<ContentModel>()
        // The collector runs in the view model's own scope and starts before the refresh is
        // emitted, so the content posted in answer is added to the sheet list.
        resources.viewModelScope.launch { resources.sheetEventFlow.collect { sheet += it } }
        setScreen { PrenatalResourcesScreen(resources.toState()) }
        compose.onNodeWithText("Resources").assertExists()

        // English is selected before the refresh, so the content that is posted names that
        // language.
        resources.languageState.value = LanguageUI(selected = true, language = "English", code = "EN", fsTag = "#mpjEnglishEN")
        resources.viewModelScope.launch { resources.refreshEvents.emit(Unit) }
        // The refresh is handled asynchronously, so the test waits until the sheet gets its first
        // item before it compares.
        settle { sheet.isNotEmpty() }
        assertEquals(listOf(ContentModel.TextContent("TODO: populate 'English' content...")), sheet)
    }
}
