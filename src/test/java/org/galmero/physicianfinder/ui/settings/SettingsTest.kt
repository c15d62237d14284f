package org.galmero.physicianfinder.ui.settings

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.settings.SettingsScreen
import org.galmero.physicianfinder.data.repository.SettingsProvider
import org.galmero.physicianfinder.data.repository.SettingsProviderImpl
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepositoryImpl
import org.galmero.physicianfinder.di.AuthLibraryDefinition
import org.galmero.physicianfinder.di.ShareCareHandlerDefinition
import org.galmero.physicianfinder.navigation.NavigationCommand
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings list: built by the app's settings provider, shown by SettingsScreen, a row opening its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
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

    @Test
    fun theLicencesRowOpensTheLicencesScreen() {
        val settings = SettingsViewModel()
        val commands = mutableListOf<NavigationCommand>()
        settings.getNavigationDirections().observeForever { commands += it }
        compose.setContent { galmeroTheme { SettingsScreen(settings.toState()) } }

        compose.onNodeWithText("Title settings licenses").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.licensesFragment, (commands.single() as NavigationCommand.ActionWithBundle).destinationId)
    }
}
