/*
 * Supplies a fixed list of three resource items through the ItemListSource contract, each built
 * from one string resource ID.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.ResourceItem

class ResourceListProvider : ItemListSource {
    override fun getItems(): List<ResourceItem> = listOf(
        ResourceItem(R.string.real_age_title),
        ResourceItem(R.string.conditions_title),
        ResourceItem(R.string.find_care_title)
    )
}
