/*
 * Shows the details of one recommendation as a fixed toolbar above a white scrolling body. The
 * scroll state is created once and shared: the body scrolls with it, and the toolbar reads it
 * through a derived flag to decide whether to cast a shadow. The body draws a podium first, with a
 * badge and label chosen by `benefitCostStyle` from the recommendation's category, then the plain
 * description and the Markdown details. When `ui` is null the body stays empty, but the toolbar
 * still shows and its chevron still calls `onClick`.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.sharecare.widgets.RealAgeTestToolbar
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.compose.util.benefitCostStyle
import org.galmero.physicianfinder.compose.widgets.CircularBadge

/**
 * With both defaults the screen shows only the toolbar, and the chevron does nothing when tapped.
 */
@Composable
fun RealAgeTestDetailsScreen(
    ui: RecommendationUI? = null,
    onClick: () -> Unit = {}
) {
    // The outer column lets the body take `weight(1f)`, so the body gets all the height left under
    // the toolbar. As a result, only the body scrolls and the toolbar stays pinned.
    Column {
        // The scroll state is held here, not inside the body, so the toolbar and the body read the
        // same instance. With `derivedStateOf`, the toolbar recomposes only when the at-top flag
        // flips, not on every scrolled pixel.
        val scrollState = rememberScrollState()
        // The toolbar only casts a shadow once the body has been scrolled
        val isAtTop by remember { derivedStateOf { scrollState.value == 0 } }

        //---------- Toolbar
        RealAgeTestToolbar(
            modifier = if (isAtTop) Modifier else Modifier.shadow(BottomAppBarDefaults.ContainerElevation).zIndex(1f),
            onChevronClick = onClick
        )

        //---------- Body
        Column(
            modifier = Modifier
                .background(Color.White)
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null recommendation leaves the white scroll area blank.
            ui?.let {
                //-------- Podium
                val (benefitCost, color, icon) = benefitCostStyle(it.category)
                // The padding modifiers apply in order: `sectionTopPadding` above, then
                // `contentPadding` on both sides of the podium.
                Column(
                    modifier = Modifier
                        .padding(top = getDimens().sectionTopPadding)
                        .padding(horizontal = getDimens().contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is tinted with the colour resource from the style triple, on a
                    // white fill that matches the body background.
                    CircularBadge(
                        size = 84.dp,
                        iconTint = colorResource(color),
                        backgroundColor = Color.White,
                        iconRes = icon
                    )
                    // The label sits `contentPadding` below the badge. It reuses the 0.002em
                    // spacing and 28.8sp line height of the details text.
                    Text(
                        text = benefitCost.label,
                        modifier = Modifier.padding(top = getDimens().contentPadding),
                        style = GalmeroTypography.body1.copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.002f, TextUnitType.Em),
                            lineHeight = TextUnit(28.8f, TextUnitType.Sp)
                        )
                    )
                }

                // This column adds `contentPadding` on top, and the description adds its own
                // `contentPadding` too. The gap below the podium is therefore twice
                // `contentPadding`, for example 32dp if it were 16dp.
                Column(
                    modifier = Modifier
                        .padding(top = getDimens().contentPadding)
                        .padding(horizontal = getDimens().contentPadding)
                ) {
                    // `fillMaxWidth` makes the text span the padded column, so the centre
                    // alignment is measured against that width and not against the text's own
                    // width. At 26sp, 0.015em adds about 0.39sp per character.
                    Text(
                        text = it.description,
                        modifier = Modifier
                            .padding(top = getDimens().contentPadding)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = GalmeroTypography.body2.copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.015f, TextUnitType.Em)
                        )
                    )

                    // The details are Markdown, so links are drawn in GalmeroColorPalette.linkTextColor. A line height
                    // of 28.8sp is 1.6 times the 18sp font size. The 0.002em letter spacing adds
                    // about 0.036sp per character at that size.
                    MarkdownText(
                        markdown = it.details,
                        modifier = Modifier.padding(top = getDimens().detailsTopPadding),
                        linkColor = GalmeroColorPalette.linkTextColor,
                        fontResource = R.font.work_sans,
                        style = GalmeroTypography.bodyLarge.copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontSize = 18.sp,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.002f, TextUnitType.Em),
                            lineHeight = TextUnit(28.8f, TextUnitType.Sp)
                        )
                    )
                }
            }
        }
    }
}
