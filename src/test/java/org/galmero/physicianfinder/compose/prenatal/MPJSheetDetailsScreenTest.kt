/*
 * Uses a real MpjViewModel to check the sheet details screen built by toSheetDetailsState. The
 * Koin module binds three repository interfaces to concrete classes for this test's context. The
 * test collects sheetEventFlow and waits for the language collector to subscribe, so its start-up
 * clearing has run before the header is set. It then composes the screen and checks that Close
 * emits SheetExpanded(false).
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.prenatal.mpj.MPJSheetDetailsScreen
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSheetDetailsLayoutUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.data.manager.GamificationManager
import org.galmero.physicianfinder.data.manager.GamificationRepository
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.UserDataManager
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.UserProfileRepositoryImpl
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.prenatal.mpj.MpjViewModel
import org.galmero.physicianfinder.ui.prenatal.mpj.toSheetDetailsState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.module

class MPJSheetDetailsScreenTest : ComposeScreenTest(true, module {
    single<UserDataRepository> { UserProfileRepositoryImpl() }
    single<UserAccomplishmentRepository> { UserDataManager() }
    single<GamificationRepository> { GamificationManager() }
}) {
    @Test
    fun theSheetShowsItsHeaderAndItsCloseButtonHidesTheSheet() {
        val journey = MpjViewModel()
        val sheet = mutableListOf<ContentModel>()
        // Collection starts before anything else, so the event sent by Close is not missed.
        journey.viewModelScope.launch { journey.sheetEventFlow.collect { sheet += it } }
        // The language collector clears the details once at start.
        settle { journey.selectedLanguage.subscriptionCount.value > 0 }
        // Asserting right after settle makes the test fail at this point if the subscription never
        // appeared.
        assertTrue(journey.selectedLanguage.subscriptionCount.value > 0)
        // The header is set only after the subscription exists. If it were set earlier, the
        // start-up clear could wipe it.
        journey.sheetDetails.value = MPJSheetDetailsLayoutUI(headerText = "Your second trimester")
        setScreen { MPJSheetDetailsScreen(journey.toSheetDetailsState()) }

        compose.onNodeWithText("Your second trimester").assertExists()
        compose.onNodeWithContentDescription("Close").performClick()
        // The membership check depends on SheetExpanded's equals matching a new instance with the
        // same value.
        settle { ContentModel.SheetExpanded(false) in sheet }
        assertTrue(ContentModel.SheetExpanded(false) in sheet)
    }
}
