/*
 * Rebuilds the navigation fragment's single argument from a Bundle. The point of detail is read
 * under the "poiDetailItem" key and may be null, but the key itself must be present. If the key is
 * absent, an exception is thrown.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

data class WayfindingNavigationFragmentArgs(
  val poiDetailItem: POIDetailUi?
) : NavArgs {

  @Suppress("CanBeVal")
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WayfindingNavigationFragmentArgs {
      // Sets the Bundle's class loader to this class's loader so any parcelled POIDetailUi can be
      // unmarshalled when it is read back.
      bundle.setClassLoader(WayfindingNavigationFragmentArgs::class.java.classLoader)
      val __poiDetailItem : POIDetailUi?
      if (bundle.containsKey("poiDetailItem")) {
        // Checks the declared class rather than the stored value, so the result depends only on
        // whether POIDetailUi is Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(POIDetailUi::class.java) ||
            Serializable::class.java.isAssignableFrom(POIDetailUi::class.java)) {
          // Casts to the nullable type, so a key stored with a null value yields null.
          __poiDetailItem = bundle.get("poiDetailItem") as POIDetailUi?
        } else {
          throw UnsupportedOperationException("${POIDetailUi::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Reached only when the key is absent, which differs from a key that is present with a
        // null value.
        throw IllegalArgumentException("Required argument \"poiDetailItem\" is missing and does not have an android:defaultValue")
      }
      return WayfindingNavigationFragmentArgs(__poiDetailItem)
    }
  }
}
