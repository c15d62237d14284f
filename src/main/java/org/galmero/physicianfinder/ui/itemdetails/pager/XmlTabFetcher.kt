/*
 * Returns the fragment class and UiText pair found at activeTab in the host's tabFragments, or
 * null when the host or tabFragments is null. A lookup that throws is logged and also gives null.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsHost
import org.galmero.physicianfinder.ui.util.UiText
import timber.log.Timber

class XmlTabFetcher {

    suspend fun currentXmlTabData(itemDetailsHost: ItemDetailsHost?, activeTab: Int): Pair<Class<out Fragment>, UiText>? {
        return try {
            itemDetailsHost?.tabFragments?.get(activeTab)
        } catch (ex: Exception) {
            Timber.e("Unable to fetch current xml tab data. Exception: ${ex.message}")
            null
        }
    }

}
