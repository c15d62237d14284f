/*
 * Builds the navigation action from the find-my-way screen to the wayfinding nav screen and packs
 * an optional POI detail into its Bundle. The class and the action type are private, so actions
 * come only from the companion factory. Each read of arguments builds a fresh Bundle.
 */
package org.galmero.physicianfinder.ui.wayfinding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

class FindMyWayFragmentDirections private constructor() {
    private data class ActionFindMyWayFragmentToWayfindingNavFragment(
        val poiDetailItem: POIDetailUi?
    ) : NavDirections {
        override val actionId = R.id.action_findMyWayFragment_to_wayfindingNavFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both is stored with
                // putParcelable. A null item is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(POIDetailUi::class.java)) {
                    result.putParcelable("poiDetailItem", this.poiDetailItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(POIDetailUi::class.java)) {
                    result.putSerializable("poiDetailItem", this.poiDetailItem as Serializable?)
                } else {
                    // This is thrown when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        POIDetailUi::
                            class.java.name + " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionToWayfindingNavFragment(poiDetailItem: POIDetailUi?): NavDirections =
            ActionFindMyWayFragmentToWayfindingNavFragment(poiDetailItem)
    }
}
