/*
 * A details screen implements this so tab code can read its tab UI models, the tab count, the
 * fragment classes with titles, and the profile being shown.
 */
package org.galmero.physicianfinder.ui.itemdetails

import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.ui.util.UiText

interface ItemDetailsHost {
    /**
     * Returns null when there is no UI model for the named tab.
     */
    fun getTabUi(tab: String): ItemDetailsUI?
    val items: MutableList<ItemDetailsTab>
    val tabCount: Int
    val tabFragments: Map<Int, Pair<Class<out Fragment>, UiText>>
    val profileType: ProfileInfo
}
