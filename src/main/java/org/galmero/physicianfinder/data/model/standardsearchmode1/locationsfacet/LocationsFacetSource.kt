/*
 * Abstracts any supplier of a possibly null list of ItemLocation results.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet

import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation

interface LocationsFacetSource {
  fun getMatchingItems(): List<ItemLocation>?
}
