/*
 * Supplies argument-free NavDirections for the login flow. Each one only names a navigation action
 * id, one for continue and one for help.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.galmero.physicianfinder.R

public class LoginNavDirections private constructor() {
  public companion object {
    public fun getContinueAction(): NavDirections = ActionOnlyNavDirections(R.id.continueAction)

    public fun getHelpAction(): NavDirections = ActionOnlyNavDirections(R.id.helpAction)
  }
}
