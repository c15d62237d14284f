/*
 * Builds Coil image requests for SVG URLs, decoding them with SvgDecoder and caching in memory and
 * on disk with the URL string as the key.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Converts the string with toAbsoluteUrl before building the request.
 */
@Composable
fun String.sanitizeSvgAsAsyncImageModel(): ImageRequest {
    return this.toAbsoluteUrl().svgAsAsyncImageModel()
}

@Composable
fun String.svgAsAsyncImageModel(): ImageRequest {
    return ImageRequest.Builder(LocalContext.current)
        .data(this)
        .decoderFactory(SvgDecoder.Factory())
        .memoryCacheKey(this)
        .diskCacheKey(this)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()
}
