/*
 * A singleton holding two fixed strings in a read-only list.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

object VirtualCareTerms {
    // preset search terms for virtual care
    val presetTerms: List<String> = listOf("virtual care", "virtual visits")
}
