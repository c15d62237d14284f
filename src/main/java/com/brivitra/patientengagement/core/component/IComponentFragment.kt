package com.brivitra.patientengagement.core.component

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * A component's fragment that handles the back button itself.
 */
interface IComponentFragment {
    /** True when the fragment handled the back navigation. */
    fun handleBackNavigation(): Boolean

    /** Whether the fragment pads itself for the window insets (system bars) that its host hands it. */
    fun shouldHandleWindowInsets(): Boolean = false

    fun handleWindowInsets(insets: WindowInsetsCompat, view: View) {}

    /** The host kept the fragment through a configuration change (such as a rotation). */
    fun onRetainedConfigurationChange() {}
}
