/*
 * Draws a comparison card for one section child, and only when the child has a comparison image
 * asset. Two circles of the same circleSize are drawn. The back one is tinted from the asset's
 * color string, and the front one, in a fixed purple, sits in a start-padded box. Inside the front
 * circle, the name, week, image and description are stacked and centred. Every size and gap comes
 * from getDimens(), so the circles' offset and the text spacing follow those values.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionChildUI
import org.galmero.physicianfinder.compose.onboarding.widget.FirebaseImage
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.parseColorOrNull

@Composable
fun MPJComparisonImageLayout(modifier: Modifier = Modifier, sectionChildUi: MPJSectionChildUI) {

    // All the text, colors, tags and image URLs below are read from this one asset.
    val comparisonImg = sectionChildUi.comparisonImageAsset

    // When the asset is null, the let block is skipped and the composable emits nothing, taking no
    // space.
    comparisonImg?.let {
        // Headers are always GalmeroColorPalette.white so they read on the GalmeroColorPalette.purple500 foreground circle.
        val headerTextStyle = GalmeroTypography.headlineSmall.copy(
            color = GalmeroColorPalette.white,
            fontFamily = workSansFamily,
            lineHeight = 22.4f.sp,
            letterSpacing = 0.002f.em
        )
        // The tag goes onto the caller's modifier before fillMaxWidth, so the outer Box carries it
        // and spans the full width.
        val modifierWithFsTag = modifier.applyFsTag(it.uiTag).fillMaxWidth()

        Box(
            modifier = modifierWithFsTag,
            contentAlignment = Alignment.Center
        ) {
            // Background circle tinted with the asset's color
            val backColor = Color.parseColorOrNull(it.color.orEmpty()) ?: GalmeroColorPalette.purpleLight
            // Drawn first, so it lies under the foreground circle. Both children are centred, and
            // the foreground sits in a box widened by circleStartPadding, so the circle centres
            // end up half that padding apart. For example, a 200 size and 40 padding give a
            // 240-wide box spanning -120 to 120; its circle runs from -80 to 120, centred 20 right
            // of the back circle.
            Box(
                modifier = Modifier
                    .size(getDimens().circleSize)
                    .clip(CircleShape)
                    .background(backColor)
            )

            // Foreground circle, shifted to the end, holding the texts and the image
            Box(modifier = Modifier.padding(start = getDimens().circleStartPadding)) {
                // The clip comes before the background, so only the round area is filled; content
                // outside the circle is cut off too.
                Box(
                    modifier = Modifier
                        .size(getDimens().circleSize)
                        .clip(CircleShape)
                        .background(GalmeroColorPalette.purple500)
                ) {
                    // The column fills the circleSize square and centres its children in it.
                    // Content taller than the circle is clipped at its edge.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A missing name or week is shown as an empty string rather than dropped,
                        // so the column keeps the same children in the same order.
                        Text(text = it.name.orEmpty(), textAlign = TextAlign.Center, style = headerTextStyle)
                        // Padding on a Spacer adds textSpacing on every side, so the gap between
                        // the two texts is twice textSpacing; for example, 4 gives 8.
                        Spacer(Modifier.padding(getDimens().textSpacing))
                        Text(text = it.week.orEmpty(), textAlign = TextAlign.Center, style = headerTextStyle)

                        // Vertical padding separates the image from the week above and the
                        // description below.
                        FirebaseImage(
                            modifier = Modifier.padding(vertical = getDimens().imageVerticalPadding),
                            imageUrl = it.imageUrl,
                            svgUrl = it.svgUrl
                        )

                        // The description reuses the asset color, matching the background circle,
                        // but a missing or unparseable color falls back to GalmeroColorPalette.white here, not
                        // GalmeroColorPalette.purpleLight.
                        Text(
                            text = it.description.orEmpty(),
                            color = Color.parseColorOrNull(it.color.orEmpty()) ?: Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
