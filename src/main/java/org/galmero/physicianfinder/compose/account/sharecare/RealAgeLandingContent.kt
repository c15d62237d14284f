/*
 * Draws a vertically scrolling landing screen on a purple background, with title and body text, a
 * confirm button and a cancel button, and a layered illustration at the bottom.
 * RealAgeTestLandingScreen stacks three private composables in a fixed order and passes its two
 * callbacks only to the buttons. The one piece of state lives in RatLandingGraphics: the dark arch
 * image reports its measured size, and half of that height is stored in graphic1Height, which
 * sizes a purple rectangle drawn behind the arches. On the first frame that rectangle has zero
 * height, and it only takes its real size once layout reports the arch and triggers recomposition.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Both callbacks default to no-ops, so the screen can be composed with no arguments.
 */
@Composable
fun RealAgeTestLandingScreen(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.label_purple))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RatLandingText()
        RatLandingCTAs(
            onConfirm = onConfirm,
            onCancel = onCancel
        )
        Spacer(modifier = Modifier.weight(1f))
        RatLandingGraphics()
    }
}

@Composable
private fun RatLandingText() {
    Column(
        modifier = Modifier
            .padding(top = getDimens().screenSpacing30)
            .padding(horizontal = getDimens().screenSpacing20)
    ) {
        // Each text style starts from a theme typography entry and overrides only some fields; the
        // em letter spacing scales with font size, so 0.015em at 32sp is 0.48sp.
        Text(
            style = GalmeroTypography.titleLargeBlack.copy(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em
            ),
            text = stringResource(id = R.string.rat_landing_title)
        )
        Text(
            modifier = Modifier
                .padding(top = getDimens().screenSpacing20),
            style = GalmeroTypography.titleMediumBlack.copy(
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em
            ),
            text = stringResource(id = R.string.rat_landing_header)
        )
        // The line height of 28.8sp is 1.6 times the 18sp font size.
        Text(
            modifier = Modifier
                .padding(top = getDimens().screenSpacing20),
            text = stringResource(id = R.string.rat_landing_text),
            style = GalmeroTypography.labelLargeBlack.copy(
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = workSansFamily,
                letterSpacing = 0.002.em,
                lineHeight = 28.8.sp
            )
        )
    }
}

/**
 * The confirm and cancel buttons are separated by a fixed spacer and share the dimens corner
 * radius.
 */
@Composable
private fun RatLandingCTAs(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(top = getDimens().screenSpacing20)
            .padding(horizontal = getDimens().screenSpacing20)
    ) {
        // The confirm button uses a custom container color with a 1dp border, while the cancel
        // button below is white and passes no border width.
        GalmeroButton(
    enabled = true,
    labelRes = R.string.rat_landing_confirm_cta,
    onClick = { onConfirm() },
    containerColor = colorResource(R.color.rat_confirm_button),
    borderWidth = 1.dp,
    shape = RoundedCornerShape(getDimens().buttonCornerRadius)
)
        Spacer(
            modifier = Modifier
                .height(getDimens().screenSpacing20)
        )
        GalmeroButton(
    enabled = true,
    labelRes = R.string.rat_landing_cancel_cta,
    onClick = { onCancel() },
    containerColor = Color.White,
    shape = RoundedCornerShape(getDimens().buttonCornerRadius)
)
    }
}

@Composable
private fun RatLandingGraphics() {
    // The description is resolved here because semantics blocks are not composable, and it is then
    // applied once to the whole illustration Box.
    val contentDescription = stringResource(id = R.string.cd_rat_landing_graphic)

    val graphicColor = colorResource(id = R.color.label_purple)
    val density = LocalDensity.current

    // Starts at zero and is written only by the dark arch's onGloballyPositioned callback further
    // down.
    var graphic1Height by remember { mutableStateOf(0.dp) }

    // Box draws its children in declaration order: the park image at the bottom, then the purple
    // rectangle, then the arches on top.
    Box(
        modifier = Modifier
            .padding(top = getDimens().screenSpacing30)
            .wrapContentHeight()
            .semantics {
                this.contentDescription = contentDescription
            }
    ) {
        // FillBounds stretches the park image to the full width without keeping its aspect ratio,
        // and its height never drops below landingGraphicMinHeight.
        Image(
            painter = painterResource(id = R.drawable.park_graphic),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = getDimens().landingGraphicMinHeight),
            contentScale = ContentScale.FillBounds
        )
        // Anchored at the Box's top-start, this rectangle covers the top of the park image in the
        // screen's background color, down to half the dark arch's height.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(graphic1Height)
        ) {
            drawRect(
                graphicColor
            )
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The two references let one arch be pinned to the top of the ConstraintLayout and the
            // other to its bottom.
            val (arche_graphic_dark, arche_graphic_light) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.arche_blue),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        // The filled canvas covers the upper half of the dark arch
                        with(density) {
                            // For example, an arch 301px tall at density 2.0 gives 301 / 2 = 150px
                            // by integer division, which becomes 75.dp. Each time this value
                            // changes, the Canvas recomposes.
                            graphic1Height = (coordinates.size.height / 2).toDp()
                        }
                    }
                    .constrainAs(arche_graphic_dark) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The dark arch is pinned only at the top, so it sets the upper edge the
                        // rectangle lines up with.
                        top.linkTo(parent.top)
                    },
                contentScale = ContentScale.FillBounds

            )
            Image(
                painter = painterResource(id = R.drawable.arche_light_blue),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(arche_graphic_light) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The light arch is pinned to the bottom, so it overlaps the lower part of
                        // the dark arch whenever it is the shorter of the two images.
                        bottom.linkTo(parent.bottom)
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
