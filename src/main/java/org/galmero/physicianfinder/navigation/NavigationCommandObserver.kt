/*
 * A lifecycle Observer that logs each NavigationCommand it receives, then runs it on the
 * NavController it holds.
 */
package org.galmero.physicianfinder.navigation

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import timber.log.Timber

class NavigationCommandObserver(private val navController: NavController) :
    Observer<NavigationCommand> {
    override fun onChanged(value: NavigationCommand) {

        Timber.i("[onChanged] event=$value")

        value.navigate(navController)
    }
}
