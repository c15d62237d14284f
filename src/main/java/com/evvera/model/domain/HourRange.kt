/*
 * Holds one open and close time, both kept as raw strings.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class HourRange(
    @SerializedName("open")
    val open: String?,
    @SerializedName("close")
    val close: String?
)
