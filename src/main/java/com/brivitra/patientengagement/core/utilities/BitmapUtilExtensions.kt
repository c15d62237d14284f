/*
 * Wraps the androidx toBitmap extension in a static helper that turns a VectorDrawable into a
 * Bitmap at the drawable's intrinsic size.
 */
package com.brivitra.patientengagement.core.utilities

import android.graphics.Bitmap
import android.graphics.drawable.VectorDrawable
import androidx.core.graphics.drawable.toBitmap

class BitmapUtilExtensions {
    companion object {
        fun vectorDrawableToBitmap(vectorDrawable: VectorDrawable): Bitmap {
            return vectorDrawable.toBitmap()
        }
    }
}
