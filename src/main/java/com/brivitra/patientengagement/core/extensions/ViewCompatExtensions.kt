package com.brivitra.patientengagement.core.extensions

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/**
 * Extension method to set an OnApplyWindowInsetsListener on the view
 */
fun View.setOnApplyWindowInsetsListenerCompat(listener: OnApplyWindowInsetsListener) {
    // Delegates to ViewCompat, so the listener receives WindowInsetsCompat rather than platform
    // WindowInsets.
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
}
