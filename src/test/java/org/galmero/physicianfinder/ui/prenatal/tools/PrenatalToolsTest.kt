/*
 * Renders PrenatalToolsScreen from the tools view model's state. It then sets a language and emits
 * Unit on getEvents(), and collects sheetEventFlow into a list. The expected sheet is a single
 * TextContent whose text includes the chosen language's name. The collector, the language and the
 * emit must come in that order before the looper is idled.
 */
package org.galmero.physicianfinder.ui.prenatal.tools

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.prenatal.PrenatalToolsScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prenatal tools screen: a refresh from the prenatal module opens the sheet for the chosen language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrenatalToolsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose)

    @Test
    fun aRefreshShowsTheSheetInTheSelectedLanguage() {
        val tools = PrenatalToolsViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { PrenatalToolsScreen(tools.toState()) } }
        // Confirms that the screen composed before any events are sent.
        compose.onNodeWithText("Tools").assertExists()

        val sheet = mutableListOf<ContentModel>()
        // Launched before the emit so that the sheet event has a collector waiting.
        tools.viewModelScope.launch { tools.sheetEventFlow.collect { sheet += it } }
        // The expected text contains this value's language field, "Espanol".
        tools.languageState.value = LanguageUI(selected = true, language = "Espanol", code = "ES", fsTag = "#mpjSpanishES")
        tools.viewModelScope.launch { tools.getEvents().emit(Unit) }
        // Runs the coroutines launched above on the main looper before the sheet list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one sheet event is expected.
        assertEquals(listOf(ContentModel.TextContent("TODO: populate 'Espanol' content...")), sheet)
    }
}
