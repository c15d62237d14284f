/*
 * Binds the activity to the view model through a weak reference when enabled is true; false does
 * nothing.
 */
package org.galmero.physicianfinder.ui

import java.lang.ref.WeakReference

class ToggleObserver(private val activity: MainActivity) {
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.mainViewModel.bindActivity(WeakReference(activity))
        }
    }
}
