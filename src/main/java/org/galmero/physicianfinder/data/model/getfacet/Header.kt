package org.galmero.physicianfinder.data.model.getfacet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    val name: String,
    val values: List<String>
)
