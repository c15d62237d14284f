/*
 * Holds one place record, mixing plain values with domain types for address, hours, geography,
 * geofence, floors, media and navigation instructions. Related places and floors are referenced
 * only by integer ids, not nested objects.
 */
package com.evvera.model.dto

import androidx.annotation.Keep
import com.evvera.model.domain.Address
import com.evvera.model.domain.Floor
import com.evvera.model.domain.Geo
import com.evvera.model.domain.GeoTranslation
import com.evvera.model.domain.Geofence
import com.evvera.model.domain.Hours
import com.evvera.model.domain.MapLocation
import com.evvera.model.domain.Media
import com.evvera.model.domain.NavInstruction

/**
 * Keep stops code shrinking from removing or renaming this class and its properties. Description
 * is nullable but has no default, so it must be passed. Every field after visible defaults to
 * null, so a missing list or flag is null, not empty or false.
 */
@Keep
data class PlaceDto(
    val id: Int,
    val type: String,
    val name: String,
    val description: String?,
    val searchable: String,
    val visible: String,
    val categories: List<String>? = null,
    val tags: List<String>? = null,
    val building_place_ids: List<Int>? = null,
    val display_address: Address? = null,
    val formatted_display_address: String? = null,
    val hours: Hours? = null,
    val map_enabled: Boolean? = null,
    val media: List<Media>? = null,
    val navigation_enabled: Boolean? = null,
    val navigation_fallback_enabled: Boolean? = null,
    val outdoor_navigation_enabled: Boolean? = null,
    val display_geo: Geo? = null,
    val geo_translation: GeoTranslation? = null,
    val parking_place_ids: List<Int>? = null,
    val default_destination_place_id: Int? = null,
    val geofence: Geofence? = null,
    val map_location: MapLocation? = null,
    val parking_type: String? = null,
    val map_floors: List<Floor>? = null,
    val map_default_floor_id: Int? = null,
    val short_name: String? = null,
    val parent_id: Int? = null,
    val arrival_image_url: String? = null,
    val priority: Double? = null,
    val nav_instruction: NavInstruction? = null,
)
