package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.unit.v
import androidx.compose.ui.unit.w
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabUI

private class TabTitleContent(
    private val ui: MPJTabUI,
    private val color: Color,
    private val fontWeight: b0
) {
    @Composable
    fun Content() {
        // A null name shows an empty title instead of failing.
        val title = ui.name ?: ""
        // No soft wrap and one line: long titles are clipped at the edge rather than wrapping.
        Text(
            text = title,
            softWrap = false,
            maxLines = 1,
            style = GalmeroTypography.labelLarge.copy(
                color = color,
                fontSize = v.f(16),
                fontWeight = fontWeight,
                fontFamily = GalmeroTypography.workSansFamily,
                letterSpacing = v.a(0.03f, w.b.a())
            )
        )
    }
}
