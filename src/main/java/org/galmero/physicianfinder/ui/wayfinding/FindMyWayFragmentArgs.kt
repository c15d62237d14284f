/*
 * Turns a navigation Bundle into a typed argument holder for the wayfinding screen, with an
 * optional point-of-interest id and a required location entry. fromBundle first reads the id, then
 * requires the location key, then checks that the location type can travel in a Bundle, and only
 * then casts the stored value.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

data class FindMyWayFragmentArgs(
    val wayfindingLocationUI: WayfindingLocationUI?,
    val selectedPoiId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindMyWayFragmentArgs {
            // The class loader is set before any read so the custom location object can be
            // unmarshalled with this app's classes.
            bundle.classLoader = FindMyWayFragmentArgs::class.java.classLoader
            // A missing id falls back to -1; for example, a bundle holding only the location
            // yields selectedPoiId -1.
            val selectedPoiId = if (bundle.containsKey("selectedPoiId")) {
                bundle.getInt("selectedPoiId")
            } else {
                -1
            }
            // The key must exist, but its value may be null, since the later cast accepts null.
            if (!bundle.containsKey("wayfindingLocationUI")) {
                throw IllegalArgumentException(
                    "Required argument \"wayfindingLocationUI\" is missing and " +
                        "does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(WayfindingLocationUI::class.java) &&
                !Serializable::class.java.isAssignableFrom(WayfindingLocationUI::class.java)
            ) {
                throw UnsupportedOperationException(
                    WayfindingLocationUI::
                        class.java.name + " must implement Parcelable or Serializable or must " +
                        "be an Enum."
                )
            }
            val wayfindingLocationUI =
                bundle.get("wayfindingLocationUI") as WayfindingLocationUI?
            return FindMyWayFragmentArgs(wayfindingLocationUI, selectedPoiId)
        }
    }
}
