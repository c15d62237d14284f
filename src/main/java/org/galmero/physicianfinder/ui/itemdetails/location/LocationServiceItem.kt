/*
 * Wraps one hospital service as a list row: the factory builds the row with the service layout,
 * and tapping the row opens the service link through the location view model.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

data class LocationServiceItem(val service: ServiceUI, private val viewModel: ItemDetailsLocationViewModel) : BindingGroup() {
    override fun adapterFactory() = LocationServiceItemBinder.factory

    fun openServiceLink() {
        // Nothing opens when the service has no link.
        service.link?.let(viewModel::openUrl)
    }

    private object LocationServiceItemBinder {
        val factory = { vm: BindingGroup ->
            ViewModelItem(vm as LocationServiceItem, R.layout.row_hospital_service)
        }
    }
}
