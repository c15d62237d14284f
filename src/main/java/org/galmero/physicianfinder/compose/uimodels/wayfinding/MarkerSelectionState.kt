/*
 * Pairs the selected detail item with its selection source, both defaulting to none.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class MarkerSelectionState(
    val selectedItem: WayfindingDetailItemUi? = null,
    val selectionSource: SelectionSource = SelectionSource.NONE
)
