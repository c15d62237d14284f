package org.galmero.physicianfinder.compose.prenatal

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.screenRules
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrenatalVideoScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = screenRules(compose)

    @Test
    fun theVideoShowsOnceLoadedWithItsTitleDescriptionAndBack() {
        val video = mutableStateOf<VideoUI?>(null)
        var backs = 0
        compose.setContent {
            galmeroTheme {
                PrenatalVideoScreen(PrenatalVideoScreenState(mutableStateOf(false), video) { backs++ })
            }
        }
        compose.onNodeWithText("Breathing through labor").assertDoesNotExist()
        video.value = VideoUI("Breathing through labor", "Three breathing patterns", "https://video.example.org/breathing")
        compose.onNodeWithText("Breathing through labor").assertExists()
        compose.onNodeWithText("Three breathing patterns").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backs)
    }
}
