/*
 * Shows a person's photo at a given size, defaulting to the current patient and then to the
 * current user. The photo comes from a listener-based loader wrapped as a suspending function.
 * When the reference API returns a result, the photo is converted to a portrait at the pixel size.
 * The remembered state starts with the placeholder, so the placeholder stays on screen until a
 * photo arrives.
 */
package com.brivitra.patientengagement.core.compose.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.compose.getPlaceholderBitmap
import com.brivitra.patientengagement.core.images.IImageDataSource
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEPerson

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The person default is evaluated on each call that omits it. It is null when neither context
 * exists, and in that case the effect returns at once.
 */
@Composable fun PersonPhoto(
    modifier: Modifier = Modifier,
    size: Dp = 30.dp,
    person: IPEPerson? = getApplicationApi()?.currentPatientContext?.patient ?: getApplicationApi()?.currentUserContext?.user
) {
    val context = LocalContext.current
    val previewImage = getPlaceholderBitmap()
    // remember ignores later placeholder values. The state is not reset when person changes, so
    // the previous photo stays until the new one loads.
    val personImage = remember { mutableStateOf<Bitmap?>(previewImage) }
    // For example, 30.dp at density 2.0 gives 60 px, and toInt truncates any fraction.
    val sizePx = with(LocalDensity.current) {
        size.toPx().toInt()
    }

    // A new person cancels the running load and starts another. A change in sizePx alone does not
    // restart the effect.
    LaunchedEffect(person) {
        person ?: return@LaunchedEffect
        // A null result from a failed load leaves the current image unchanged.
        person.getPhoto(context, sizePx)?.let {
            personImage.value = it
        }
    }

    personImage.value?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.size(size)
        )
    }
}

@Preview
@Composable private fun PersonPhotoPreview() {
    PersonPhoto()
}

/**
 * Width and height both get size, so the portrait is square. The raw bitmap is used when the
 * reference API is absent or the conversion returns null.
 */
suspend fun IPEPerson.getPhoto(context: Context, size: Int) = suspendCoroutine<Bitmap?> { continuation ->
    getPhoto(context, true, object : IImageLoaderListener {
        override fun onImageLoaded(image: BitmapDrawable, source: IImageDataSource?) {
            val secondaryColor = getColor(context)
            val photo = getRefApi()?.convertToPortraitBitMap(context, image.bitmap, secondaryColor, secondaryColor, size, size)
            continuation.resume(photo ?: image.bitmap)
        }

        override fun onImageLoadFailed(source: IImageDataSource) {
            continuation.resume(null)
        }
    })
}
