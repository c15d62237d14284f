/*
 * Tests the settings list on its own, in a bare ComponentActivity, inside the Koin rule chain from
 * AccountScreensKoin with the list's dependencies added. tapRow refreshes the feature flags,
 * builds a SettingsViewModel, and records every NavigationCommand that its navigation LiveData
 * emits. It then renders SettingsScreen from the model's state, scrolls to the row and clicks it,
 * and returns the destination id of the one command sent. Each test compares that id with the
 * fragment or navigation graph it expects; the account test first binds a signed-in
 * AuthAccountService.
 */
package org.galmero.physicianfinder.ui.settings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import kotlinx.coroutines.runBlocking
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.settings.SettingsScreen
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.SettingsProvider
import org.galmero.physicianfinder.data.repository.SettingsProviderImpl
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepositoryImpl
import org.galmero.physicianfinder.di.AuthLibraryDefinition
import org.galmero.physicianfinder.di.ShareCareHandlerDefinition
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.BiometricService
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ActivityTrackerImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings list: built by the app's settings provider, shown by SettingsScreen, a row opening its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    /**
     * Kept as a field and passed into the rule chain, so the Koin setup wraps the Compose rule.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, module {
        single<SettingsProvider> { SettingsProviderImpl() }
        single<UserSessionRepository> { UserSessionRepositoryImpl() }
        single<ActivityTracker> { ActivityTrackerImpl() }
        single<AuthStateRepository>(definition = AuthLibraryDefinition)
        single<BiometricPromptService> { BiometricService() }
        single<RealAgeTestingHandler>(definition = ShareCareHandlerDefinition)
    })

    /** Signed in to the app's account: the sign-in service holds an access token. */
    private object SignedIn : AuthAccountService by AccountScreensKoin.SignedOut {
        override fun getAccessToken() = "settings-test-token"
    }

    /** With the feature flags the app loads at its start, taps the row titled [title]: the destination sent. */
    private fun tapRow(title: String): Int {
        // Flags are refreshed before the view model is built, so the rows it builds see the loaded
        // flags.
        runBlocking { GlobalContext.get().get<FeatureFlagRepository>().refreshFlags(null) }
        val settings = SettingsViewModel()
        val commands = mutableListOf<NavigationCommand>()
        // observeForever is used because there is no lifecycle owner here. Every emission is
        // appended, so duplicate commands stay visible.
        settings.getNavigationDirections().observeForever { commands += it }
        compose.setContent { galmeroTheme { SettingsScreen(settings.toState()) } }

        // The row may be off-screen, so the scrollable node is scrolled until a node with the
        // title exists.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performClick()
        // Waits for the click's command to reach the observer before reading it.
        settle { commands.isNotEmpty() }
        // single() fails if the tap sent no command or more than one, and the cast fails for any
        // other command type.
        return (commands.single() as NavigationCommand.ActionWithBundle).destinationId
    }

    @Test
    fun theLicencesRowOpensTheLicencesScreen() {
        assertEquals(R.id.licensesFragment, tapRow("Licenses"))
    }

    @Test
    fun theAccountRowOpensAccountManagementForTheSignedInUser() {
        // Bound before tapRow, so the view model built there sees the signed-in service.
        loadKoinModules(module { single<AuthAccountService> { SignedIn } })
        assertEquals(R.id.accountManagementFragment, tapRow("Update profile"))
    }

    @Test
    fun thePrenatalCareRowOpensThePrenatalModule() {
        assertEquals(R.id.onboardingPrenatalNavigation, tapRow("Prenatal care"))
    }
}
