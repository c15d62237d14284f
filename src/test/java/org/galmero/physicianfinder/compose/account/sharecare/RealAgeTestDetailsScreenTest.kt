/*
 * Checks how RealAgeTestScreen moves between the results list and a recommendation's details, on a
 * real RealAgeTestViewModel. Its Koin adds the share-care module and binds RealAgeTestingHandler
 * through ShareCareHandlerDefinition. The test sets the view model's category and test state
 * directly before it shows the screen, and each tap is checked against testState.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost
import org.galmero.physicianfinder.di.ShareCareHandlerDefinition
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.rat.RealAgeTestViewModel
import org.galmero.physicianfinder.ui.sharecare.rat.toState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.module

class RealAgeTestDetailsScreenTest : ComposeScreenTest(true, AccountScreensKoin.shareCareModule, module {
    single<RealAgeTestingHandler>(definition = ShareCareHandlerDefinition)
}) {
    @Test
    fun aListedRecommendationOpensItsDetailsAndTheChevronGoesBackToTheList() {
        val realAge = RealAgeTestViewModel(SavedStateHandle())
        // The description carries markdown bold. The details are later found by the text without
        // the asterisks, which checks that the markup is rendered rather than shown as typed.
        val walking = RecommendationUI(ShareCareBenefitCost.cost, "Walk every day", "Thirty minutes of **brisk** walking")
        // The category pairs the cost kind with its recommendations; the details then show Making
        // you older for this kind.
        realAge.benefitCategory.value = ShareCareBenefitCost.cost to listOf(walking)
        realAge.testState.value = RealAgeTestState.ResultsList
        setScreen { RealAgeTestScreen(realAge.toState()) }

        compose.onNodeWithText("Walk every day").performClick()
        assertEquals(RealAgeTestState.ResultDetails, realAge.testState.value)
        compose.onNodeWithText("Making you older").assertExists()
        compose.onNodeWithText("Thirty minutes of brisk walking").assertExists()

        // The chevron's content description is Next, yet the click takes the state back to
        // ResultsList.
        compose.onNodeWithContentDescription("Next").performClick()
        assertEquals(RealAgeTestState.ResultsList, realAge.testState.value)
        compose.onNodeWithText("Thirty minutes of brisk walking").assertDoesNotExist()
    }
}
