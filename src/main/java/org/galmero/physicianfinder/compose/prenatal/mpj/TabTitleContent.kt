/*
 * Renders an MPJ tab's name as one line of labelLarge-based text. Each instance supplies its own
 * color and font weight, and size, family and letter spacing are fixed.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnitType
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabUI

private class TabTitleContent(
    private val ui: MPJTabUI,
    private val color: Color,
    private val fontWeight: FontWeight
) {
    @Composable
    fun Content() {
        // A null name is replaced with the literal default, so Text always receives a non-null
        // String.
        val title = ui.name ?: ""
        // With softWrap off and maxLines 1, a long name never wraps. The letter spacing of 0.03 em
        // at 16 sp adds 0.48 sp between characters.
        Text(
            text = title,
            softWrap = false,
            maxLines = 1,
            style = GalmeroTypography.labelLarge.copy(
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = GalmeroTypography.workSansFamily,
                letterSpacing = TextUnit(0.03f, TextUnitType.Em)
            )
        )
    }
}
