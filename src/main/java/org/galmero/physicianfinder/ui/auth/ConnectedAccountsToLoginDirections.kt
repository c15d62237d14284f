/*
 * Packages the arguments for the navigation action from the connected-accounts screen to the login
 * screen. Callers get a NavDirections from createAction, and the navigation component reads
 * actionId and arguments from it. Each read of arguments builds a fresh Bundle holding every field
 * under a fixed key.
 */
package org.galmero.physicianfinder.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.epicnavigation.EpicScreen

/**
 * The private constructor leaves the companion's createAction as the only entry point.
 */
class ConnectedAccountsToLoginDirections private constructor() {
  /**
   * Being a data class, two actions with equal arguments compare equal.
   */
  private data class ActionConnectedAccountsFragmentToLoginFragment(
    private val epicScreen: EpicScreen = EpicScreen.None,
    @androidx.annotation.StringRes private val bodyTextRefID: Int = -1,
    private val customTitle: String? = null,
    private val navToMyChartAfterAuthenticated: Boolean = false,
    private val connectMyChartToIDPAccount: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ConnectedAccountsFragment_to_LoginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both goes in as Parcelable. If
        // EpicScreen implements neither, no epicScreen key is written at all.
        if (Parcelable::class.java.isAssignableFrom(EpicScreen::class.java)) {
          result.putParcelable("epicScreen", this.epicScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpicScreen::class.java)) {
          result.putSerializable("epicScreen", this.epicScreen as Serializable)
        }
        // The default of -1 is written as-is when no string resource was given.
        result.putInt("bodyTextRefID", this.bodyTextRefID)
        // A null customTitle is still stored under its key, as a null string.
        result.putString("customTitle", this.customTitle)
        result.putBoolean("navToMyChartAfterAuthenticated", this.navToMyChartAfterAuthenticated)
        result.putBoolean("connectMyChartToIDPAccount", this.connectMyChartToIDPAccount)
        return result
      }
  }

  public companion object {
    public fun createAction(
      epicScreen: EpicScreen = EpicScreen.None,
      @androidx.annotation.StringRes bodyTextRefID: Int = -1,
      customTitle: String? = null,
      navToMyChartAfterAuthenticated: Boolean = false,
      connectMyChartToIDPAccount: Boolean = false,
    ): NavDirections = ActionConnectedAccountsFragmentToLoginFragment(
        epicScreen,
        bodyTextRefID,
        customTitle,
        navToMyChartAfterAuthenticated,
        connectMyChartToIDPAccount
    )
  }
}
