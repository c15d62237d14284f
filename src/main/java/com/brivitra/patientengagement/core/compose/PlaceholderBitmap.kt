package com.brivitra.patientengagement.core.compose

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * The image that previews show in place of a photo or logo loaded at run time: a plain grey square
 * in a preview, none when the app runs.
 */
@Composable
fun getPlaceholderBitmap(): Bitmap? =
    if (LocalInspectionMode.current) Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) } else null
