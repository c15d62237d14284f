/*
 * Checks that the auto-sizing text still shows its text in boxes too small for it to fit at any
 * size. One case comes from a fixed line height and the other from a line limit.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode gives real text measurement, which the size fitting relies on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalmeroAutoSizeTextTest : ComposeScreenTest() {
    @Test
    fun textThatNoSmallerSizeFitsStillShows() {
        setScreen {
            Column {
                // Two lines of a fixed 40.sp line height, and three lines under a two-line limit.
                Box(Modifier.size(200.dp, 20.dp)) { GalmeroAutoSizeText("Week 12\nFirst trimester", maxFontSize = 16.sp, lineHeight = 40.sp) }
                // A 60 dp box, with the text breaking the two-line limit at every size.
                Box(Modifier.size(200.dp, 60.dp)) { GalmeroAutoSizeText("Week 12\nFirst\nTrimester", maxFontSize = 16.sp, maxLines = 2) }
            }
        }
        // The assertions only require that both texts exist, not any particular font size.
        compose.onNodeWithText("Week 12\nFirst trimester").assertExists()
        compose.onNodeWithText("Week 12\nFirst\nTrimester").assertExists()
    }
}
