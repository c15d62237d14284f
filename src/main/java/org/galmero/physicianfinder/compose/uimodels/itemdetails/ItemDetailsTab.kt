/*
 * Pairs a tab's display label with the ItemDetailsUI it is given, exposing both through read-only
 * getters.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails

class ItemDetailsTab(private val tabLabel: String, private val tabArgument: ItemDetailsUI) {
    fun getTabArgument(): ItemDetailsUI = tabArgument

    fun getTabLabel(): String = tabLabel
}
