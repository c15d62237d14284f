/*
 * Builds the navigation action from the splash screen to the find-my-way screen. The factory
 * method returns NavDirections, and its arguments getter packs the location and the selected POI
 * id into a Bundle under fixed keys.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

class WayfindingSplashFragmentDirections private constructor() {
  /**
   * Private, so callers obtain instances only through the companion factory.
   */
  private data class ActionWayfindingSplashFragmentToFindMyWayFragment(
    private val wayfindingLocationUI: WayfindingLocationUI?,
    private val selectedPoiId: Int = -1
  ) : NavDirections {
    /**
     * Resource id of the navigation action that this direction triggers.
     */
    override val actionId: Int = R.id.action_wayfindingSplashFragment_to_findMyWayFragment

    /**
     * Builds a new Bundle on every read and does not cache it.
     */
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable. A null location is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(WayfindingLocationUI::class.java)) {
          result.putParcelable("wayfindingLocationUI", this.wayfindingLocationUI as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WayfindingLocationUI::class.java)) {
          result.putSerializable("wayfindingLocationUI", this.wayfindingLocationUI as
              Serializable?)
        } else {
          throw UnsupportedOperationException(WayfindingLocationUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written; when the caller passes no id, the default of -1 is stored.
        result.putInt("selectedPoiId", this.selectedPoiId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private action typed as NavDirections, so callers pass it to navigation without
     * seeing the concrete class.
     */
    fun actionWayfindingSplashFragmentToFindMyWayFragment(
      wayfindingLocationUI: WayfindingLocationUI?,
      selectedPoiId: Int = -1
    ): NavDirections =
        ActionWayfindingSplashFragmentToFindMyWayFragment(wayfindingLocationUI,
        selectedPoiId)
  }
}
