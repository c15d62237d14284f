package org.galmero.physicianfinder.compose.onboarding.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import org.galmero.physicianfinder.compose.util.conditional

/**
 * An image from the content store: the SVG url when there is one, else the bitmap url, else the
 * storage path; [id] is shown while it loads and when it fails.
 */
@Composable
fun FirebaseImage(
    modifier: Modifier = Modifier,
    title: String = "",
    imageUrl: String? = null,
    svgUrl: String? = null,
    fullPath: String? = null,
    size: Dp = Dp.Unspecified,
    @DrawableRes id: Int? = null,
) {
    val source = svgUrl?.takeIf { it.isNotBlank() } ?: imageUrl?.takeIf { it.isNotBlank() } ?: fullPath
    val request = ImageRequest.Builder(LocalContext.current)
        .data(source)
        .apply { if (source == svgUrl) decoderFactory(SvgDecoder.Factory()) }
        .build()
    val placeholder = id?.let { painterResource(it) }
    AsyncImage(
        model = request,
        contentDescription = title,
        modifier = modifier.conditional(size != Dp.Unspecified) { size(size) },
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Fit,
    )
}
