/*
 * Holds the screen's one boolean navigation argument and rebuilds it from a Bundle, falling back
 * to false when the key is missing.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrenatalClassesFragmentArgs(
    val viewAllLocations: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrenatalClassesFragmentArgs {
            bundle.classLoader = PrenatalClassesFragmentArgs::class.java.classLoader
            // An absent "viewAllLocations" key gives false, the same value as the constructor
            // default.
            return PrenatalClassesFragmentArgs(
                if (bundle.containsKey("viewAllLocations")) bundle.getBoolean("viewAllLocations") else false
            )
        }
    }
}
