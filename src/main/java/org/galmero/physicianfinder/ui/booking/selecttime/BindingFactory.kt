package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

/**
 * Pairs each item with the carousel card layout. Any other BindingGroup fails the cast with
 * ClassCastException.
 */
object BindingFactory: (BindingGroup) -> ViewModelItem<SelectTimeBindableItems> {
    override fun invoke(vm: BindingGroup): ViewModelItem<SelectTimeBindableItems> {
        return ViewModelItem(vm as SelectTimeBindableItems, R.layout.select_time_carousel_item_card)
    }

}
