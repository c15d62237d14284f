package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * The server's settings that come with a sign-in answer. Keys missing from the JSON keep these
 * defaults.
 */
data class ServerConfigData(
    /** How long a session ticket lasts, in milliseconds. */
    @SerializedName("TicketTimeout") val ticketTimeout: Double = 0.0
)
