/*
 * Stores the given string as the view model's wayfinding id state.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

internal class StringStateUpdater(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(name: String) {
        vm.wayfindingId.value = name
    }
}
