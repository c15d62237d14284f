/*
 * Observer that logs each NavigationTarget it receives through Timber, then lets the target
 * navigate using the Activity given at construction.
 */
package org.galmero.physicianfinder.navigation

import android.app.Activity
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import timber.log.Timber

internal class DeepLinkEventObserver(private val activity: Activity) :
    Observer<NavigationTarget>, KoinComponent {

    override fun onChanged(value: NavigationTarget) {
        Timber.d("[onChanged] event=$value")

        value.navigate(activity)
    }
}
