/*
 * Builds navigation directions out of the settings screen: one action with no arguments, and one
 * to the MyChart screen that carries five arguments. The constructor is private, so callers get
 * directions only through the companion functions. The argument holder is also private and is seen
 * only as NavDirections.
 */
package org.galmero.physicianfinder.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.epicnavigation.EpicScreen

class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToMychartFragment(
    private val epicScreen: EpicScreen = EpicScreen.None,
    private val bodyTextRefID: Int = -1,
    private val customTitle: String? = null,
    private val navToMyChartAfterAuthenticated: Boolean = false,
    private val connectMyChartToIDPAccount: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_fragment_to_mychart_fragment

    /**
     * A new Bundle is built on each read. Keys match the parameter names, and defaults are written
     * too, for example bodyTextRefID -1 and customTitle null.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        // EpicScreen is stored as Parcelable when its class implements it, and otherwise as
        // Serializable. If it is neither, no epicScreen key is written.
        if (Parcelable::class.java.isAssignableFrom(EpicScreen::class.java)) {
          @Suppress("UNCHECKED_CAST") this.putParcelable("epicScreen",
              this@ActionSettingsFragmentToMychartFragment.epicScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpicScreen::class.java)) {
          this.putSerializable("epicScreen", this@ActionSettingsFragmentToMychartFragment.epicScreen as Serializable)
        }

        this.putInt("bodyTextRefID", this@ActionSettingsFragmentToMychartFragment.bodyTextRefID)

        this.putString("customTitle", this@ActionSettingsFragmentToMychartFragment.customTitle)

        this.putBoolean("navToMyChartAfterAuthenticated",
            this@ActionSettingsFragmentToMychartFragment.navToMyChartAfterAuthenticated)

        this.putBoolean("connectMyChartToIDPAccount",
            this@ActionSettingsFragmentToMychartFragment.connectMyChartToIDPAccount)
      }
  }

  companion object {
    fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_fragment_without_args)

    /**
     * Defaults match the holder's, so actionToMychart() with no arguments yields EpicScreen.None,
     * -1, null, false, false.
     */
    fun actionToMychart(
      epicScreen: EpicScreen = EpicScreen.None,
      bodyTextRefID: Int = -1,
      customTitle: String? = null,
      navToMyChartAfterAuthenticated: Boolean = false,
      connectMyChartToIDPAccount: Boolean = false,
    ): NavDirections =
        ActionSettingsFragmentToMychartFragment(epicScreen, bodyTextRefID, customTitle,
            navToMyChartAfterAuthenticated, connectMyChartToIDPAccount)
  }
}
