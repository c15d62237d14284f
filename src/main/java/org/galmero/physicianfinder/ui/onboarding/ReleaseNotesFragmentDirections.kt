/*
 * Builds navigation directions from the release-notes screen to the home screen, putting two
 * boolean flags into a Bundle. The outer constructor is private, so callers get directions only
 * through the companion factory.
 */
package org.galmero.physicianfinder.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

class ReleaseNotesFragmentDirections private constructor() {
  private data class ActionReleaseNotesFragmentToHomeFragment(
    val fromSplash: Boolean = false,
    val fromReleaseNotes: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_releaseNotesFragment_to_homeFragment

    /**
     * A new Bundle is built on every read, and both keys are always written, as false unless set.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSplash", this.fromSplash)
        result.putBoolean("fromReleaseNotes", this.fromReleaseNotes)
        return result
      }
  }

  companion object {
    /**
     * For example, calling this with fromReleaseNotes = true yields fromSplash=false and
     * fromReleaseNotes=true.
     */
    fun actionReleaseNotesFragmentToHomeFragment(fromSplash: Boolean = false,
        fromReleaseNotes: Boolean = false): NavDirections =
        ActionReleaseNotesFragmentToHomeFragment(fromSplash, fromReleaseNotes)
  }
}
