/*
 * Holds a postal address read by Gson, each JSON key mapped to a nullable string.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("street")
    val street: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zipcode")
    val zipcode: String?
)
