/*
 * Declares the read-only values an item details screen exposes: selected tab index, profile,
 * per-tab sections, and details keyed by string id.
 */
package org.galmero.physicianfinder.compose.itemdetails

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.data.model.ProfileInfo

interface ItemDetailsState {

    val tabIndex: Int

    val practice: ProfileInfo

    val tabSections: List<Triple<Int, TextSource, String?>>

    val itemDetailsById: Map<String, ItemDetailsUI>
}
