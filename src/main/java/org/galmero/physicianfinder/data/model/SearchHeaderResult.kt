/*
 * Declares the read-only fields of one search result: identity, display text, rating, location,
 * scheduling options, distinction and facet, as implemented by SearchHeaderResultWithTitle.
 */
package org.galmero.physicianfinder.data.model

import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

interface SearchHeaderResult {
    val id: String
    val name: String
    val imageUrl: String
    /**
     * Rating may be null while ratingString is never null.
     */
    val rating: Float?
    val ratingString: String
    val details: String
    val locationType: List<String>?
    val order : Int
    val urlField: String
    val geoDistance: Double?
    val enableOnlineScheduling: Boolean?
    val enableMyChartScheduling: Boolean?
    val myChartSchedulingURL: String?
    val visitTypes: List<VisitTypeAlt>?
    val allowVirtualVisits: Boolean?
    val distinction : Distinction?
    val facet: String
}
