/*
 * Reads the required filter argument from a navigation Bundle into FilterSelectionFragmentArgs,
 * throwing when it is absent, null or of a type a Bundle cannot carry.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import org.galmero.physicianfinder.ui.search.mapsearch.FilterItem

data class FilterSelectionFragmentArgs(
  val filter: FilterItem
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FilterSelectionFragmentArgs {
      // The class loader is set first so the bundle can unmarshal FilterItem, an app class.
      bundle.setClassLoader(FilterSelectionFragmentArgs::class.java.classLoader)
      val filter : FilterItem?
      if (bundle.containsKey("filter")) {
        // Checked at run time: a FilterItem that is neither Parcelable nor Serializable fails with
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(FilterItem::class.java) ||
            Serializable::class.java.isAssignableFrom(FilterItem::class.java)) {
          filter = bundle.get("filter") as FilterItem?
        } else {
          throw UnsupportedOperationException(FilterItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (filter == null) {
          throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
      }
      return FilterSelectionFragmentArgs(filter)
    }
  }
}
