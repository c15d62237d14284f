/*
 * Turns a BindingGroup into a list row by casting it to SelectTimeBindableItem and pairing it with
 * a row layout; any other subtype makes the cast throw.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

object BindingFactory: (BindingGroup) -> ViewModelItem<SelectTimeBindableItem> {
    override fun invoke(vm: BindingGroup): ViewModelItem<SelectTimeBindableItem> {
        return ViewModelItem(vm as SelectTimeBindableItem, R.layout.row_booking_location_item)
    }

}
