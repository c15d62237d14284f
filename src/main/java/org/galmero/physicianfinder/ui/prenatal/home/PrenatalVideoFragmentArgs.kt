/*
 * Holds the optional VideoUI navigation argument and rebuilds it from a Bundle. fromBundle sets
 * the bundle's class loader first so the stored Parcelable or Serializable can be read back. It
 * yields null when the "videoUI" key is absent and throws when VideoUI is neither Parcelable nor
 * Serializable.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI

data class PrenatalVideoFragmentArgs(
    val videoUI: VideoUI? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrenatalVideoFragmentArgs {
            bundle.classLoader = PrenatalVideoFragmentArgs::class.java.classLoader
            val videoUI: VideoUI? = if (!bundle.containsKey("videoUI")) {
                null
            } else {
                if (
                    Parcelable::class.java.isAssignableFrom(VideoUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(VideoUI::class.java)
                ) {
                    // A key that is present but holds a null value also gives a null argument.
                    bundle.get("videoUI") as VideoUI?
                } else {
                    throw UnsupportedOperationException(VideoUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PrenatalVideoFragmentArgs(videoUI)
        }
    }
}
