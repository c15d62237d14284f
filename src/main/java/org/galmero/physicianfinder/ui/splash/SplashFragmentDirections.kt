/*
 * Builds the navigation actions that leave the splash screen. One action carries two boolean flags
 * as arguments; the other is a bare action id.
 */
package org.galmero.physicianfinder.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

class SplashFragmentDirections private constructor() {
    private data class ActionSplashFragmentToHomeFragment(
        val fromSplash: Boolean = false,
        val fromReleaseNotes: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_splashFragment_to_homeFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Both keys are always written, so the destination reads false for any flag the
                // caller omits.
                putBoolean("fromSplash", fromSplash)
                putBoolean("fromReleaseNotes", fromReleaseNotes)
            }
    }

    companion object Actions {
        fun actionSplashToHome(
            fromSplash: Boolean = false,
            fromReleaseNotes: Boolean = false
        ): NavDirections = ActionSplashFragmentToHomeFragment(fromSplash, fromReleaseNotes)

        /**
         * This passes the splash-to-release-notes action id and no arguments.
         */
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_releaseNotesFragment)
    }
}
