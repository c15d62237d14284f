package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

/**
 * A media element associated with the POI.
 */
data class Media(
    @SerializedName("image_url") val imageUrl: String?
)
