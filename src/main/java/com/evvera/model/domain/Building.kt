/*
 * Describes a building read from JSON by Gson, bundling its address, opening hours, map floors,
 * map location, media and points of interest. Annotated keys are snake_case, while pois carries no
 * annotation, so its JSON key is the property name itself.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

/**
 * Every single value is nullable, so absent keys stay null. The three lists default to empty only
 * when the object is built through the Kotlin constructor. Searchable and visible arrive as
 * strings, not booleans, so they must be compared as text.
 */
data class Building(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("searchable")
    val searchable: String?,
    @SerializedName("visible")
    val visible: String?,
    @SerializedName("display_address")
    val displayAddress: Address?,
    @SerializedName("formatted_display_address")
    val formattedDisplayAddress: String?,
    @SerializedName("hours")
    val hours: Hours?,
    @SerializedName("map_enabled")
    val mapEnabled: Boolean?,
    @SerializedName("map_floors")
    val mapFloors: List<Floor> = listOf(),
    @SerializedName("map_location")
    val mapLocation: MapLocation?,
    @SerializedName("media")
    val media: List<Media> = listOf(),
    @SerializedName("parent_id")
    val parentId: Int?,
    @SerializedName("display_geo")
    val displayGeo: Geo?,
    @SerializedName("default_destination_place_id")
    val defaultDestinationPlaceId: Int?,
    @SerializedName("map_default_floor_id")
    val mapDefaultFloorId: Int?,
    val pois: List<PointOfInterest> = listOf()
) {
    /**
     * Prints all nineteen properties in declaration order, with nested objects and lists shown
     * through their own toString.
     */
    override fun toString(): String {
        return "Building(id=$id, type=$type, name=$name, shortName=$shortName, " +
                "description=$description, searchable=$searchable, visible=$visible, " +
                "displayAddress=$displayAddress, formattedDisplayAddress=$formattedDisplayAddress, " +
                "hours=$hours, mapEnabled=$mapEnabled, mapFloors=$mapFloors, mapLocation=$mapLocation, " +
                "media=$media, parentId=$parentId, " +
                "displayGeo=$displayGeo, defaultDestinationPlaceId=$defaultDestinationPlaceId, " +
                "mapDefaultFloorId=$mapDefaultFloorId, pois=$pois)"
    }
}
