/*
 * Applies a non-null AppModule to the activity's bottom navigation; a null module is ignored.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.navigation.AppModule

class NavigationCollector(
    private val activity: MainActivity
) {
    suspend operator fun invoke(module: AppModule?) {
        module?.let { activity.applyBottomNavModule(it) }
    }
}
