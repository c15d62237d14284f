package com.brivitra.patientengagement.core.mychartweb

import com.google.gson.annotations.SerializedName

/** The server's answer to a direct URL request: the page of the session's mode. */
class GetMyChartUrlResponse(
    @SerializedName("RedirectURL") val redirectURL: String? = null
)
