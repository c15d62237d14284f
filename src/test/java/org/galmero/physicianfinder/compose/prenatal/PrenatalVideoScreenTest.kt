package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.junit.Assert.assertEquals
import org.junit.Test

class PrenatalVideoScreenTest : ComposeScreenTest() {
    @Test
    fun theVideoShowsOnceLoadedWithItsTitleDescriptionAndBack() {
        val video = mutableStateOf<VideoUI?>(null)
        var backs = 0
        setScreen {
            PrenatalVideoScreen(PrenatalVideoScreenState(mutableStateOf(false), video) { backs++ })
        }
        compose.onNodeWithText("Breathing through labor").assertDoesNotExist()
        video.value = VideoUI("Breathing through labor", "Three breathing patterns", "https://video.example.org/breathing")
        compose.onNodeWithText("Breathing through labor").assertExists()
        compose.onNodeWithText("Three breathing patterns").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backs)
    }
}
