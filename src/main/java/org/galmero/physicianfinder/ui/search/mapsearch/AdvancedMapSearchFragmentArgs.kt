/*
 * Navigation arguments for the advanced map search screen, rebuilt from a Bundle by fromBundle.
 * The only argument, searchParams, is optional and stays null when the Bundle lacks its key.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AdvancedMapSearchFragmentArgs(
    val searchParams: SearchParams? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedMapSearchFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the stored
            // SearchParams object.
            bundle.setClassLoader(AdvancedMapSearchFragmentArgs::class.java.classLoader)
            val searchParams: SearchParams?
            if (bundle.containsKey("searchParams")) {
                // SearchParams is declared Parcelable, so this check passes for it.
                if (Parcelable::class.java.isAssignableFrom(SearchParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchParams::class.java)
                ) {
                    // A key that is present but mapped to null still yields null.
                    searchParams = bundle.get("searchParams") as SearchParams?
                } else {
                    throw UnsupportedOperationException(
                        SearchParams::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                searchParams = null
            }
            return AdvancedMapSearchFragmentArgs(searchParams)
        }
    }
}
