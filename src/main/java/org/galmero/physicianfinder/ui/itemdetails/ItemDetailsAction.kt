package org.galmero.physicianfinder.ui.itemdetails

/**
 * Actions of the item details screen
 */
sealed class ItemDetailsAction {

    // Idle action
    object Idle : ItemDetailsAction()

    /**
     * Both fields are non-null strings; facet is also carried by ParseResponse.
     */
    data class FetchItemDetails(val urlField: String, val facet: String) : ItemDetailsAction()

    data class ParseResponse(val facet: String) : ItemDetailsAction()

    object Retry:ItemDetailsAction()

}
