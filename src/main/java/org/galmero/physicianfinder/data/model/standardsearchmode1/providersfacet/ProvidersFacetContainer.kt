/*
 * Lets an implementing type expose its results as a list of ItemLocation.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet

import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation

interface ProvidersFacetContainer {
	fun items(): List<ItemLocation>
}
