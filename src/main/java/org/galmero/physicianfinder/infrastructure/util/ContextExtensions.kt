package org.galmero.physicianfinder.infrastructure.util

import android.content.Context
import android.widget.Toast

/**
 * @suppress
 */
fun Context.showToast(message: String, duration: Int) = Toast.makeText(this, message, duration).show()
