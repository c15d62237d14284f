/*
 * Wraps one physician as a list row bound to the item_physician layout and hands the physician's
 * page url to the supplied click callback.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

/**
 * Because clickEvent is a constructor property, two items with the same provider are equal only if
 * they also hold the same callback instance.
 */
data class ProviderItem(
    val provider: PhysicianUI,
    private val clickEvent: (String) -> Unit
) : BindingGroup() {

    /**
     * The factory casts its argument back to ProviderItem, so it must only be given instances of
     * this class.
     */
    override fun adapterFactory() = { vm: BindingGroup ->
        ViewModelItem(vm as ProviderItem, R.layout.item_physician)
    }

    private val sectionName = "Providers"
    private val photo = provider.photo
    private val displayName = provider.displayName
    private val specialtyTitle = provider.specialtyTitle
    private val ratings = provider.ratings

    val cardSelector = "#providerCard"

    /**
     * When pageUrl is null the callback is skipped and the function returns null; otherwise it
     * returns the callback's Unit.
     */
    fun handlePageClick() = provider.pageUrl?.let { url ->
        clickEvent(url)
    }
}
