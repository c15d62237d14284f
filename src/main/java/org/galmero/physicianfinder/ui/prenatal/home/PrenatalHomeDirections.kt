/*
 * Builds the navigation actions that lead away from the prenatal home screen to four destinations.
 * Two destinations carry no arguments and use ActionOnlyNavDirections. The other two wrap one
 * nullable UI model in a private action class. The navigation controller reads actionId and
 * arguments from whatever object the factory returns, and arguments builds a new Bundle on every
 * read. Callers can only get these objects through the companion factory, because the outer
 * constructor and both action classes are private.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import java.io.Serializable

class PrenatalHomeDirections private constructor() {

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    private class ToLocationProfileAction(private val locationUI: PrenatalLocationUI?=null) : NavDirections {
        override val actionId: Int = R.id.action_prenatalHomeFragment_to_prenatalLocationProfileFragment

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                if (Parcelable::class.java.isAssignableFrom(PrenatalLocationUI::class.java)) {
                    bundle.putParcelable("locationUI", locationUI)
                } else if (Serializable::class.java.isAssignableFrom(PrenatalLocationUI::class.java)) {
                    bundle.putSerializable("locationUI", locationUI as Serializable?)
                }
            }

        /**
         * Equality and hashing depend only on the wrapped model, so two actions built for equal
         * locations compare equal. A null locationUI hashes to 0 through Kotlin's nullable
         * hashCode extension.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToLocationProfileAction) return false

            if (locationUI != other.locationUI) return false

            return true
        }

        override fun hashCode(): Int {
            return locationUI.hashCode()
        }

        override fun toString(): String = "ActionPrenatalHomeFragmentToPrenatalLocationProfileFragment(locationUI=$locationUI)"

    }

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    private class ToVideoAction(private val videoUI: VideoUI? = null) : NavDirections {
        override val actionId: Int = R.id.action_prenatalHomeFragment_to_prenatalVideoFragment

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                if (Parcelable::class.java.isAssignableFrom(VideoUI::class.java)) {
                    bundle.putParcelable("videoUI", videoUI)
                } else if (Serializable::class.java.isAssignableFrom(VideoUI::class.java)) {
                    bundle.putSerializable("videoUI", videoUI as Serializable?)
                }
            }

        /**
         * Two video actions are equal only when their wrapped models are equal. Two actions
         * holding null are also equal and both hash to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToVideoAction) return false

            if (videoUI != other.videoUI) return false

            return true
        }

        override fun hashCode(): Int {
            return videoUI.hashCode()
        }

        override fun toString(): String = "ActionPrenatalHomeFragmentToPrenatalVideoFragment(videoUI=$videoUI)"

    }

    /**
     * Every factory method returns the NavDirections interface, so callers handle plain and
     * argument-carrying actions the same way.
     */
    companion object ActionFactory {
        fun toPrenatalOption(): NavDirections =
            ActionOnlyNavDirections(R.id.action_prenatalHomeFragment_to_prenatalOptionFragment)

        fun toLocationProfile(locationUI: PrenatalLocationUI?): NavDirections =
            ToLocationProfileAction(locationUI)

        fun toPrenatalOther(): NavDirections =
            ActionOnlyNavDirections(R.id.action_prenatalHomeFragment_to_prenatalOtherFragment)

        fun toVideo(videoUI: VideoUI?): NavDirections =
            ToVideoAction(videoUI)
    }
}
