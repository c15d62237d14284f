/*
 * Lists the kinds of profile a result can represent, with Unknown as a fallback.
 */
package org.galmero.physicianfinder.data.model

enum class ProfileType {
    Provider,
    Practice,
    Hospital,
    Emergency,
    HealthPark,
    UrgentCare,
    MedicalPractice,
    PediatricCenter,
    PrenatalCare,
    Unknown
}
