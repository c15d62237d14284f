/*
 * Carries two boolean navigation arguments for the home screen, and both default to false.
 * fromBundle rebuilds them from a Bundle and uses false for any key that is absent. equals and
 * hashCode both use the two flags, so instances with equal values are interchangeable.
 */
package org.galmero.physicianfinder.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class HomeFragmentArgs(public val fromSplash: Boolean = false, public
    val fromReleaseNotes: Boolean = false) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeFragmentArgs) return false
        if (this.fromSplash != other.fromSplash) return false
        if (this.fromReleaseNotes != other.fromReleaseNotes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromSplash.hashCode()
        // Example: fromSplash true and fromReleaseNotes false give 31 * 1231 + 1237 = 39398.
        result = 31 * result + fromReleaseNotes.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeFragmentArgs(fromSplash=${this.fromSplash}, fromReleaseNotes=${this.fromReleaseNotes})"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val fromSplash: Boolean
            if (bundle.containsKey("fromSplash")) {
                fromSplash = bundle.getBoolean("fromSplash")
            } else {
                fromSplash = false
            }

            val fromReleaseNotes: Boolean
            if (bundle.containsKey("fromReleaseNotes")) {
                fromReleaseNotes = bundle.getBoolean("fromReleaseNotes")
            } else {
                fromReleaseNotes = false
            }

            return HomeFragmentArgs(fromSplash, fromReleaseNotes)
        }
    }
}
