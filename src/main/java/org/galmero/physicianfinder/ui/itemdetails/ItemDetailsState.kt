/*
 * Models the three states of an item-details screen: loading, error, or success carrying the
 * ItemDetailsUI to show.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI

sealed class ItemDetailsState {
    object Loading: ItemDetailsState()
    object Error: ItemDetailsState()
    data class Success(val data: ItemDetailsUI): ItemDetailsState()
}
