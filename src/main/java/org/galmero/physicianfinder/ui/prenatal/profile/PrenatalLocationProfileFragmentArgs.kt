/*
 * Holds the optional prenatal location passed to the profile fragment, and rebuilds it from an
 * argument bundle. If the locationUI key is absent, the location is null.
 */
package org.galmero.physicianfinder.ui.prenatal.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

data class PrenatalLocationProfileFragmentArgs(val locationUI: PrenatalLocationUI? = null): NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrenatalLocationProfileFragmentArgs {
            // Set before reading so that the bundle can load the location's own class when it
            // unparcels the value.
            bundle.classLoader = PrenatalLocationProfileFragmentArgs::class.java.classLoader
            val __locationUI : PrenatalLocationUI?
            if (bundle.containsKey("locationUI")) {
                // Only checks that the type can be stored in a bundle; a stored value of another
                // type fails at the cast below.
                if (Parcelable::class.java.isAssignableFrom(PrenatalLocationUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrenatalLocationUI::class.java)) {
                __locationUI = bundle.get("locationUI") as PrenatalLocationUI?
                } else {
                        throw UnsupportedOperationException(PrenatalLocationUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                     }
            } else {
                     __locationUI = null
            }
            return PrenatalLocationProfileFragmentArgs(__locationUI)

        }
    }
}
