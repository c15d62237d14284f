package com.brivitra.patientengagement.core.compose

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.compat.getDrawableTypeCompat

/**
 * Retrieves a placeholder image for Compose.
 * @return A placeholder image in inspection mode, otherwise null.
 */
val placeholderBitmap: Bitmap?
    @Composable get() {
        val bitmap = LocalContext.current.getDrawableTypeCompat(
            R.drawable.beaker,
            BitmapDrawable::class.java
        )?.bitmap
        // The bitmap is only returned in inspection mode, such as previews. At runtime this is
        // always null, and it is also null when the drawable is not a BitmapDrawable.
        return if (bitmap != null && LocalInspectionMode.current) bitmap else null
    }
