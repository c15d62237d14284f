/*
 * Holds one featured provider's display data as an immutable UI model extending BaseUIModel, with
 * a default for every field so it can be built from partial data.
 */
package org.galmero.physicianfinder.data.model

import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

/**
 * facet defaults to "Providers", which CareType.profileTypeOf maps to ProfileType.Provider; npid,
 * the locations, the MyChart URL, distinction and visit types may be null.
 */
data class FeaturedProvider(
    val npid: String? = null,
    val imagePath: String = "",
    val name: String = "",
    val specialty: String = "",
    val specialtyTitle: String = "",
    val rating: Float = 0f,
    val facet: String = "Providers",
    val physicianLocations: List<PhysicianLocation>? = null,
    val urlField: String = "",
    val reviewsCount: Int = 0,
    val enableMyChartScheduling: Boolean = false,
    val myChartSchedulingURL: String? = null,
    val enableOnlineScheduling: Boolean = false,
    val isPartOfGalmeRoGroup: Boolean = false,
    val allowVirtualVisits: Boolean = false,
    val hasMyChart: Boolean = false,
    val distinction: Distinction? = null,
    val visitTypes: List<VisitTypeAlt>? = null

    ) : BaseUIModel()
