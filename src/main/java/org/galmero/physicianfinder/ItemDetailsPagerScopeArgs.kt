/*
 * Holds the optional item details params passed to a destination and rebuilds them from a Bundle.
 * fromBundle gives null when the "itemDetailsParams" key is absent. equals, hashCode and toString
 * depend on that one value.
 */
package org.galmero.physicianfinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class ItemDetailsPagerScopeArgs(
    val itemDetailsParams: ItemDetailsParams? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemDetailsPagerScopeArgs) return false

    if (itemDetailsParams != other.itemDetailsParams) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode on a nullable value gives 0 for null, so args without params all hash alike.
    var result = itemDetailsParams.hashCode()
    return result
  }

  override fun toString(): String = "ItemDetailsPagerScopeArgs(itemDetailsParams=$itemDetailsParams)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ItemDetailsPagerScopeArgs {
      // The class loader must be set before reading, so app Parcelable classes can be
      // unmarshalled.
      bundle.setClassLoader(ItemDetailsPagerScopeArgs::class.java.classLoader)
      val __itemDetailsParams : ItemDetailsParams?
      if (bundle.containsKey("itemDetailsParams")) {
        if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java) ||
                Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          // A stored null yields null; a value of another type fails the cast with
          // ClassCastException.
          __itemDetailsParams = bundle.get("itemDetailsParams") as ItemDetailsParams?
        } else {
          throw UnsupportedOperationException(ItemDetailsParams::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemDetailsParams = null
      }
      return ItemDetailsPagerScopeArgs(__itemDetailsParams)
    }
  }
}
