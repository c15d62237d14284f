/*
 * Holds one location's coordinates, two address lines, type labels and name, each optional.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1

data class ItemLocation(
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val address2: String?,
    val locationTypes: List<String>?,
    val name: String?
)
