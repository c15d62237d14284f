/*
 * Wraps one opening-hours entry as a list item bound to the location details hour layout.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

/**
 * The triple may be null, and this class hands it to the row as a property without reading it.
 */
data class LocationDetailsHoursItem(val detailHoursItem: Triple<String, String, Boolean>?) : BindingGroup() {

    override fun adapterFactory(): (BindingGroup) -> com.xwray.groupie.viewbinding.BindableItem<androidx.databinding.ViewDataBinding> =
        { vm -> ViewModelItem(vm as LocationDetailsHoursItem, R.layout.item_location_details_hour) }
}
