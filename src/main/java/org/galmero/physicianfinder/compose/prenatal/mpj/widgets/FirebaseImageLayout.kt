/*
 * Shows a remotely configured image described by a FirebaseImageUI, loading it with Coil's
 * AsyncImage inside a horizontally centred Column. Nothing is composed when the image is null or
 * when both its svg and plain URLs are null or empty. An SVG URL is turned into a model with
 * svgAsAsyncImageModel and wins over imageUrl. When both width and height are given, the image
 * gets either an exact size or a full-width box with their aspect ratio, chosen by
 * useExactDimensions. Otherwise each missing dimension falls back to wrapping the height or
 * filling the width, and each branch hands InPreviewMode a local-drawable preview alongside the
 * network image.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.galmero.physicianfinder.compose.uimodels.firestore.FirebaseImageUI
import org.galmero.physicianfinder.compose.util.InPreviewMode
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.svgAsAsyncImageModel
import org.galmero.physicianfinder.compose.R

@Composable
fun FirebaseImageLayout(
    modifier: Modifier = Modifier,
    image: FirebaseImageUI?,
    errorRes: Int? = null,
    placeholderRes: Int? = null
) {
    // Built from placeholderUrl before the null and empty checks, so this painter is remembered on
    // every composition, even when nothing is drawn; it serves as AsyncImage's placeholder in both
    // branches while the main model loads.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(image?.placeholderUrl).build()
    )

    // The image passes if at least one URL has content; for example, imageUrl "" with svgUrl null
    // composes nothing at all.
    image?.takeIf {
        !(it.imageUrl.isNullOrEmpty() && it.svgUrl.isNullOrEmpty())
    }?.let { it ->
        val isErrorPreview = errorRes != null

        // The caller's modifier goes on this Column with the uiTag applied, and the same modifier
        // is reused on the preview Images.
        Column(
            modifier = modifier.applyFsTag(it.uiTag).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Raw numbers become dp here; either value stays null when absent, and that null
            // decides which sizing branch runs below.
            val width = it.width?.dp
            val height = it.height?.dp

            // an svg url takes precedence over the plain image url
            val model = it.svgUrl?.takeIf { svg -> svg.isNotEmpty() }?.svgAsAsyncImageModel()
                ?: it.imageUrl

            // The fixed-size or aspect-ratio layout needs both dimensions; a single dimension goes
            // to the else branch.
            if (height != null && width != null) {
                InPreviewMode(
                    showPlaceholder = isErrorPreview,
                    previewContent = {
                        Image(
                            painter = painterResource(R.drawable.ic_galmero_splash_logo),
                            contentDescription = "preview only image",
                            alignment = Alignment.TopCenter,
                            modifier = modifier,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                ) {
                    // Built only when a resource id is given: errorRes becomes AsyncImage's error
                    // painter and placeholderRes its fallback, which Coil shows when the model is
                    // null.
                    val errorPainter = errorRes?.let { errorRes -> painterResource(errorRes) }
                    val placeholderPainter = placeholderRes?.let { placeholderRes ->
                        painterResource(placeholderRes)
                    }

                    // The description falls back to an empty string, and FillWidth with TopCenter
                    // alignment scales the picture to the box width.
                    AsyncImage(
                        model = model,
                        contentDescription = it.description ?: "",
                        // when we have color, then set that as background, otherwise don´t
                        // set any background
                        modifier = Modifier
                            .conditional(
                                !it.color.isNullOrBlank()
                            ) {
                                // A colour string that fails to parse gives a transparent
                                // background rather than no modifier.
                                background(
                                    Color.parseColorOrNull(it.color ?: "")
                                        ?: Color.Transparent
                                )
                            }
                            .conditionalIfElse(
                                it.useExactDimensions == true,
                                {
                                    // use the dimension provided in firebase
                                    align(Alignment.CenterHorizontally)
                                    // Both values were checked non-null above, so the 1.dp
                                    // fallbacks are not reached here.
                                    size(width ?: 1.dp, height ?: 1.dp)
                                },
                                {
                                    // keep the aspect ratio of the dimensions provided in firebase
                                    fillMaxWidth()
                                    // The ratio comes from the raw numbers: width 300 and height
                                    // 150 give 2.0, so the full-width image is half as tall as it
                                    // is wide.
                                    aspectRatio(
                                        (it.width ?: 1).toFloat()
                                                / (it.height ?: 1)
                                    )
                                }
                            ),
                        placeholder = painter,
                        error = errorPainter,
                        fallback = placeholderPainter,
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillWidth
                    )
                }
            } else {
                // without both dimensions, size the image from whichever one is given
                InPreviewMode(
                    showPlaceholder = isErrorPreview,
                    previewContent = {
                        Image(
                            painter = painterResource(errorRes ?: 1),
                            contentDescription = "preview only image",
                            alignment = Alignment.TopCenter,
                            modifier = modifier,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                ) {
                    // Same error and fallback painters as the two-dimension branch, built only
                    // from the given resource ids.
                    val errorPainter = errorRes?.let { errorRes -> painterResource(errorRes) }
                    val placeholderPainter = placeholderRes?.let { placeholderRes ->
                        painterResource(placeholderRes)
                    }

                    // Each axis is sized on its own; for example, with only height 200 the image
                    // fills the width, is 200dp tall, and Crop fills that box.
                    AsyncImage(
                        model = model,
                        contentDescription = it.description ?: "",
                        // when we have color, then set that as background, otherwise don´t
                        // set any background
                        modifier = Modifier
                            .conditional(
                                !it.color.isNullOrBlank()
                            ) {
                                // As in the other branch, an unparsable colour gives a transparent
                                // background.
                                background(
                                    Color.parseColorOrNull(it.color ?: "")
                                        ?: Color.Transparent
                                )
                            }
                            .conditionalIfElse(
                                height != null,
                                { this.height(height ?: 0.dp) },
                                { wrapContentHeight() }
                            )
                            .conditionalIfElse(
                                width != null,
                                { this.width(width ?: 0.dp) },
                                { fillMaxWidth() }
                            ),
                        placeholder = painter,
                        error = errorPainter,
                        fallback = placeholderPainter,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
