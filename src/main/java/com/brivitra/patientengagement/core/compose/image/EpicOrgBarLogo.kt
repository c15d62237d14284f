/*
 * Draws an organization bar logo by combining the current organization's brand logo with a fixed
 * logo through BitmapUtil. The brand logo is loaded once, when the composable enters composition.
 * The listener-based getBrandLogo is wrapped as a suspending function so the LaunchedEffect can
 * await it. The result is kept in remembered state, and the Image appears only once that state is
 * non-null. When no brand logo comes back, the placeholder is combined instead, but only in
 * inspection mode. Otherwise nothing is drawn.
 */
package com.brivitra.patientengagement.core.compose.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview

import com.brivitra.patientengagement.core.compose.getPlaceholderBitmap
import com.brivitra.patientengagement.core.images.IImageDataSource
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.utilities.BitmapUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable fun EpicOrgBarLogo(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val theme = PEThemeProvider.currentTheme
    val isPreview = LocalInspectionMode.current
    val previewImage = getPlaceholderBitmap()
    // Starts as null, so nothing renders until the effect stores a bitmap. remember keeps the
    // loaded bitmap across recompositions.
    val brandLogoImage = remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on Unit, so it runs once per entry into composition. The theme and context captured at
    // launch are used, and later changes do not reload the logo.
    LaunchedEffect(Unit) {
        // A missing session context or organization short-circuits to null without loading, which
        // leads to the same fallback path as a failed load.
        val brandLogoAsync = ContextProvider.get().context?.organization?.getBrandLogo(context)
        if (brandLogoAsync != null) {
            brandLogoImage.value = BitmapUtil.combineEpicLogoWithBrandLogo(brandLogoAsync, theme, context)
        } else {
            applyPreview(isPreview, previewImage, theme, context, brandLogoImage)
        }
    }

    brandLogoImage.value?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
        )
    }
}

// Only in preview mode: shows the placeholder combined with the Epic logo instead of a real brand logo.
private fun applyPreview(isPreview: Boolean, previewImage: Bitmap?, theme: IPETheme, context: Context, brandLogoImage: MutableState<Bitmap?>) {
    if (!isPreview) return
    previewImage ?: return
    brandLogoImage.value = BitmapUtil.combineEpicLogoWithBrandLogo(previewImage, theme, context)
}

@Preview
@Composable fun EpicOrgBarLogoPreview() {
    EpicOrgBarLogo()
}

/**
 * Bridges the listener API to a coroutine. The first callback resumes it with the bitmap on
 * success or with null on failure. A second resume would throw, so the loader must call back
 * exactly once.
 */
suspend fun IPEOrganization.getBrandLogo(context: Context, useDarkLogo: Boolean = false) = suspendCoroutine<Bitmap?> { continuation ->
    getBrandLogo(context, object : IImageLoaderListener {
        override fun onImageLoadFailed(source: IImageDataSource?) {
            continuation.resume(null)
        }

        override fun onImageLoaded(image: BitmapDrawable, source: IImageDataSource?) {
            continuation.resume(image.bitmap)
        }
    }, useDarkLogo)
}
