/*
 * Shows one prenatal video from PrenatalVideoScreenState: a loading toggle driven by isLoading,
 * then, once videoUI holds a value, a heading with a back action over a scrollable column. The
 * heading goes to ScrollBehindLayout as topContent. The sky-coloured column holding the web video
 * player and the description goes in as scrollableContent. Tapping back calls state.onBackClicked
 * directly. The only state the screen keeps is the remembered State holder.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalReturnHeading
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.EdgeToEdgeSystemBarWrapper
import org.galmero.physicianfinder.compose.widgets.ScrollBehindLayout
import org.galmero.physicianfinder.compose.widgets.web.WebVideoPlayerView

/**
 * While videoUI is null, only the loading toggle is composed in the wrapper. The header, video and
 * description appear once it holds a value.
 */
@Composable
fun PrenatalVideoScreen(state: PrenatalVideoScreenState) {
    // remember has no key, so this keeps the State object from the first composition even if a
    // later state passes a different holder. Changes to that holder's value still cause
    // recomposition.
    val videoUi by remember { state.videoUI }
    // toggleLoadingComposable is called on every composition, whether or not videoUi is set, so
    // isLoading controls it apart from the video content.
    EdgeToEdgeSystemBarWrapper(
        topColor = GalmeroColorPalette.purple500,
        content = {
            toggleLoadingComposable(state.isLoading)
            videoUi?.let { ui ->
                ScrollBehindLayout(
                    topContent = {
                        PrenatalReturnHeading(
                            modifier = Modifier.padding(horizontal = getDimens().contentPadding),
                            text = ui.title,
                            onBackClick = state.onBackClicked
                        )
                    },
                    scrollableContent = {
                        Column(
                            modifier = Modifier
                                .background(GalmeroColorPalette.sky)
                                .padding(horizontal = getDimens().contentPadding)
                        ) {
                            // The player gets the column's horizontal contentPadding plus its own
                            // vertical videoPadding, and receives ui.videoUrl unchanged.
                            WebVideoPlayerView(
                                modifier = Modifier.padding(vertical = getDimens().videoPadding),
                                url = ui.videoUrl
                            )
                            // The style copies bodyLarge and overrides only colour, font family
                            // and line height, so the other bodyLarge settings, such as font size,
                            // carry over.
                            Text(
                                modifier = Modifier.padding(vertical = getDimens().contentPadding),
                                text = ui.description,
                                style = GalmeroTypography.bodyLarge.copy(
                                    color = GalmeroColorPalette.lavender,
                                    fontFamily = GalmeroTypography.workSansFamily,
                                    lineHeight = 25.6.sp
                                ),
                            )
                        }
                    }
                )
            }
        }
    )
}
