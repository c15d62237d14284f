/*
 * Lists the four quick-link kinds, each pairing a visible label with a tag string starting with
 * '#'.
 */
package org.galmero.physicianfinder.compose.uimodels.home

enum class QuickLinkType(val displayName: String, val tagName: String) {
    VIRTUAL("Virtual Care", "#virtualCare_home"),
    RAT("RealAge Test", "#takeRAT_home"),
    PRENATAL_CARE("My Pregnancy Journey", "#myPregnancyJourney_home"),
    WAYFINDING("Find My Way", "#wayfinding_home")
}
