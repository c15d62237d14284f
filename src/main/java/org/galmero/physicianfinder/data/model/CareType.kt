/*
 * Pairs a search facet and a location type with the ProfileType derived from them; the secondary
 * constructor computes that type, so callers only pass the two strings.
 */
package org.galmero.physicianfinder.data.model

data class CareType(
    val facet: String,
    val locationType: String,
    val profileType: ProfileType
) {

    /**
     * Derives profileType through profileTypeOf, so CareType("Locations", "Hospital") gets
     * ProfileType.Hospital.
     */
    constructor(facet: String, locationType: String) : this(
        facet,
        locationType,
        profileTypeOf(facet, locationType)
    )

    companion object {

        fun profileTypeOf(facet: String, locationType: String): ProfileType {
            // Any facet other than Providers, Prenatal or Locations yields Unknown.
            return when (facet) {
                "Providers" -> return ProfileType.Provider

                "Prenatal" -> return ProfileType.PrenatalCare

                "Locations" -> {
                    // An empty location type under Locations yields Unknown rather than the
                    // Practice fallback.
                    if (locationType.isEmpty()) return ProfileType.Unknown

                    // Matching is exact and case-sensitive, so any other non-empty text, such as
                    // "clinic", falls to Practice.
                    return when (locationType) {
                        "Prenatal Care" -> ProfileType.PrenatalCare
                        "Emergency Department" -> ProfileType.Emergency
                        "Health Park" -> ProfileType.HealthPark
                        "Hospital" -> ProfileType.Hospital
                        "Medical Practice" -> ProfileType.MedicalPractice
                        "Pediatric Center" -> ProfileType.PediatricCenter
                        "Urgent Care" -> ProfileType.UrgentCare
                        else -> ProfileType.Practice
                    }
                }

                else -> ProfileType.Unknown
            }
        }
    }
}
