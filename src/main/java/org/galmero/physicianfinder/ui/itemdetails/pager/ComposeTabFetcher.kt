/*
 * Looks up the compose tab section at activeTab in the given state. A null state, null sections or
 * an out-of-range index gives null, and any exception thrown is logged and also gives null.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsState
import org.galmero.physicianfinder.compose.util.TextSource
import timber.log.Timber

class ComposeTabFetcher {

    suspend fun currentTabData(itemDetailsState: ItemDetailsState?, activeTab: Int): Triple<Int, TextSource, String?>? {
        return try {
            itemDetailsState?.tabSections?.getOrNull(activeTab)
        } catch (ex: Exception) {
            Timber.e("Unable to fetch current compose tab data. Exception: ${ex.message}")
            null
        }
    }

}
