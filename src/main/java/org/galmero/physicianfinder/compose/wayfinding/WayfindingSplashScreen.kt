/*
 * Builds the wayfinding welcome screen: a purple edge-to-edge frame around a ConstraintLayout that
 * puts a banner image at the top, a stretched wave image under it down to the bottom, and a
 * scrolling list between the banner and a footer pinned to the bottom. The state object supplies
 * the loading flag, the locations to list and one onEvent callback, which every location card and
 * both back-button footers share. FooterCTAs is drawn twice: pinned below the list and again as
 * the list's last item.
 */
package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.Sky
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.formatTagPattern
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingLocationCard
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import androidx.compose.foundation.shape.RoundedCornerShape
import org.galmero.physicianfinder.compose.widgets.EdgeToEdgeSystemBarWrapper

/**
 * Welcome splash screen. Describes Wayfinding and the multiple locations that are available using the overlay.
 */
@Composable
fun WayfindingSplashScreen(
    state: WayfindingSplashScreenState,
    modifier: Modifier = Modifier
) {
    // Top and bottom bars are purple, while the box is transparent so the wave and banner behind
    // it stay visible.
    EdgeToEdgeSystemBarWrapper(
        topColor = GalmeroColorPalette.purple500,
        boxColor = Color.Transparent,
        bottomColor = GalmeroColorPalette.purple500
    ) {
        // Runs before the layout is emitted on each recomposition, with the current loading flag.
        toggleLoadingComposable(state.isLoading)

        // Remembered here so the list's scroll position survives recomposition.
        val listState = rememberLazyListState()

        ConstraintLayout(
            modifier = modifier.fillMaxSize()
        ) {
            // The list links to footer.top before footer is constrained further down;
            // ConstraintLayout resolves references regardless of the order they are declared in.
            val (wave, banner, list, footer) = createRefs()

            // Wave fills the area below the banner down to the bottom of the screen
            Image(
                painterResource(R.drawable.purple_wave_blank_svg),
                contentDescription = null,
                modifier = Modifier.background(Color.Gray).constrainAs(wave) {
                    start.linkTo(parent.start)
                    top.linkTo(banner.bottom)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // Both dimensions fill the constraints, so the wave spans the gap from the
                    // banner's bottom to the parent's bottom; FillBounds then stretches the image
                    // rather than cropping it, e.g. an 800dp screen with a 200dp banner gives a
                    // 600dp-tall wave.
                    height = Dimension.fillToConstraints
                },
                contentScale = ContentScale.FillBounds
            )

            Image(
                painterResource(R.drawable.wayfinding_banner),
                contentDescription = stringResource(R.string.cd_wayfinding_graphic),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = getDimens().bannerMinHeight)
                    .constrainAs(banner) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    },
                contentScale = ContentScale.FillBounds
            )

            // The list fills the space between the banner's bottom and the footer's top, e.g.
            // 800dp minus a 200dp banner and a 120dp footer leaves 480dp that scrolls. It holds
            // the header text, one card per entry in state.wayfindingLocations.value (each tagged
            // with its fsTag through the "#start_fmw_%s" pattern), then a second copy of the
            // footer. With no locations, only the header and that footer remain.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = getDimens().defaultPadding)
                    .constrainAs(list) {
                        start.linkTo(parent.start)
                        top.linkTo(banner.bottom)
                        end.linkTo(parent.end)
                        bottom.linkTo(footer.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header text
                item { SplashText() }
                // Card list for each location.
                items(state.wayfindingLocations.value) { location ->
                    WayfindingLocationCard(
                        modifier = Modifier.padding(
                            top = getDimens().defaultPadding
                        ).applyFsTag(location.fsTag.formatTagPattern("#start_fmw_%s")),
                        location = location,
                        onEvent = state.onEvent,
                    )
                }
                // Footer
                item { FooterCTAs(onEvent = state.onEvent) }
            }

            // This pinned copy wraps its own height and stays at the bottom; its top edge is the
            // list's lower bound.
            FooterCTAs(
                modifier = Modifier.constrainAs(footer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                onEvent = state.onEvent
            )
        }
    }
}

/**
 * Emits one back button that sends LocationEvent.BackPressed. With the default onEvent, a click
 * does nothing.
 */
@Composable
private fun FooterCTAs(
    modifier: Modifier = Modifier,
    onEvent: (LocationEvent) -> Unit = {}
) {
    // The two padding calls together inset all four sides by defaultPadding. spacedBy only takes
    // effect once the column holds more than one child.
    Column(
        modifier = modifier
            .background(Color.Transparent)
            .padding(vertical = getDimens().defaultPadding)
            .padding(horizontal = getDimens().defaultPadding),
        verticalArrangement = Arrangement.spacedBy(getDimens().defaultPadding)
    ) {
        // The button is always enabled and is tagged "#start_fmw_back". Its label, colours, border
        // and text style are fixed here and do not depend on the state.
        GalmeroButton(
            modifier = Modifier.applyFsTag("#start_fmw_back"),
            enabled = true,
            labelRes = R.string.wayfinding_splash_exit_text,
            onClick = { onEvent.invoke(LocationEvent.BackPressed) },
            textColor = Sky,
            containerColor = GalmeroColorPalette.purple500,
            borderWidth = 1.dp,
            shape = RoundedCornerShape(getDimens().buttonCornerRadius),
            textStyle = GalmeroTypography.bodyLarge.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em,
            )
        )
    }
}

/**
 * Stacks three white texts (title, header, body). Each text after the first is pushed down by
 * defaultPadding, and the column itself is padded at the top by the same amount.
 */
@Composable
private fun SplashText(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            top = getDimens().defaultPadding
        )
    ) {
        // Each style copies a typography token and overrides its colour, size, weight, family and
        // spacing, so changes to the token reach only the properties left untouched.
        Text(
            text = stringResource(R.string.wayfinding_splash_title),
            style = GalmeroTypography.displayMedium.copy(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 40.sp,
            )
        )
        // The line height equals the 26sp font size, so a wrapped header sets its lines with no
        // extra leading.
        Text(
            text = stringResource(R.string.wayfinding_splash_header),
            modifier = Modifier.padding(
                top = getDimens().defaultPadding
            ),
            style = GalmeroTypography.headlineSmall.copy(
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 26.sp,
            )
        )
        // The 25.6sp line height is 1.6 times the 16sp font size.
        Text(
            text = stringResource(R.string.wayfinding_splash_text),
            modifier = Modifier.padding(
                top = getDimens().defaultPadding
            ),
            style = GalmeroTypography.bodyLarge.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = workSansFamily,
                letterSpacing = 0.002.em,
                lineHeight = 25.6.sp,
            )
        )
    }
}
