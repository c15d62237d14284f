/*
 * Thin wrappers over Toast.makeText; callers must still call show().
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)

    @JvmStatic
    fun makeText(context: Context?, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)
}
