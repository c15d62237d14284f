/*
 * Wraps a medical-services match as a list row. The adapter binds view type 4 with
 * MedicalServicesViewHolder, and the caller must pass that type.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet.MedicalServicesFacetMatchingItem

data class MedicalServicesItemWrapper(
    val matchingItem: MedicalServicesFacetMatchingItem,
    override val itemType: Int) : SearchListItem {

    override fun <T> getData(): T = matchingItem as T
}
