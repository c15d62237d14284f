/*
 * Holds a navigation message and an accept_only flag, both nullable, read from JSON.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class NavInstruction(
    @SerializedName("accept_only") val acceptOnly: Boolean?,
    @SerializedName("message") val message: String?
)
