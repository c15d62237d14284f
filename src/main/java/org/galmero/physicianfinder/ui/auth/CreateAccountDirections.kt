/*
 * Builds the navigation action from the create-account screen to the entry point. It carries a
 * single launchSignInIntent flag, false by default, which is written into a new Bundle on every
 * read of arguments.
 */
package org.galmero.physicianfinder.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

class CreateAccountDirections private constructor() {
  private data class ActionCreateAccountFragmentToEntryPoint(
    private val launchSignInIntent: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_CreateAccountFragment_to_EntryPoint

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("launchSignInIntent", this.launchSignInIntent)
        return result
      }
  }

  public companion object {
    public fun createAction(launchSignInIntent: Boolean = false): NavDirections =
        ActionCreateAccountFragmentToEntryPoint(launchSignInIntent)
  }
}
