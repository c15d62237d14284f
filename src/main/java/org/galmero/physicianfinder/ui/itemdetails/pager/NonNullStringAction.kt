/*
 * Dials the held value through the view model, doing nothing when it is null.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

internal class NonNullStringAction(
    private val value: String?,
    private val vm: ItemDetailsPagerViewModel
) {
    operator fun invoke() {
        value?.let { vm.dialPhone(it) }
    }
}
