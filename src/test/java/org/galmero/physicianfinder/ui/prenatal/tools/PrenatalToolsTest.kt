package org.galmero.physicianfinder.ui.prenatal.tools

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.prenatal.PrenatalToolsScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prenatal tools screen: a refresh from the prenatal module opens the sheet for the chosen language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrenatalToolsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            AccountScreensKoin.start(app)
        }
    }).around(compose)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRefreshShowsTheSheetInTheSelectedLanguage() {
        val tools = PrenatalToolsViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { PrenatalToolsScreen(tools.toState()) } }
        compose.onNodeWithText("Tools title").assertExists()

        val sheet = mutableListOf<ContentModel>()
        tools.viewModelScope.launch { tools.sheetEventFlow.collect { sheet += it } }
        tools.languageState.value = LanguageUI(selected = true, language = "Espanol", code = "ES", fsTag = "#mpjSpanishES")
        tools.viewModelScope.launch { tools.getEvents().emit(Unit) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ContentModel.TextContent("TODO: populate 'Espanol' content...")), sheet)
    }
}
