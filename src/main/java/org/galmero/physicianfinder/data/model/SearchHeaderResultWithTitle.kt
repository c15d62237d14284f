package org.galmero.physicianfinder.data.model

import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

/**
 * Only title and facet lack defaults, so every construction must supply them. description, npid,
 * phoneNumbers, physicianLocation and isPartOfGalmeRoGroup are not on SearchHeaderResult, so code
 * holding the interface type cannot read them.
 */
data class SearchHeaderResultWithTitle(
    val title : String,
    val description : String = "",
    override val id: String = "",
    val npid: String = "",
    override val name: String = "",
    override val imageUrl: String = "",
    override val rating: Float? = null,
    override val ratingString: String = "",
    override val details: String = "",
    override val locationType: List<String>? = null,
    val phoneNumbers: List<String>? = null,
    override val order: Int = 0,
    override val facet: String,
    override val urlField: String = "",
    override val geoDistance: Double? = null,
    override val enableOnlineScheduling: Boolean? = null,
    override val enableMyChartScheduling: Boolean? = null,
    override val myChartSchedulingURL: String? = null,
    val physicianLocation: List<PhysicianLocation>? = null,
    val isPartOfGalmeRoGroup: Boolean = false,
    override val allowVirtualVisits: Boolean = false,
    override val distinction: Distinction? = null,
    override val visitTypes: List<VisitTypeAlt>? = null,
) : SearchHeaderResult {

}
