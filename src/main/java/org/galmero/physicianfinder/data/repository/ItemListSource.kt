/*
 * Declares a source that supplies a list of resource items.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ResourceItem

interface ItemListSource {
    fun getItems(): List<ResourceItem>
}
