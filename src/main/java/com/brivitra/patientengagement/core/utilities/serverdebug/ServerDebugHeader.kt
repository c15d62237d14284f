package com.brivitra.patientengagement.core.utilities.serverdebug

/**
 * A header to be added to HTTP requests that identifies a user's device, and the app making the request, so
 * that server logs can be correlated with a user's action.
 */
data class ServerDebugHeader internal constructor(val field: String, val value: String)
