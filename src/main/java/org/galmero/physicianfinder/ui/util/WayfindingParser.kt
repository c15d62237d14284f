/*
 * Works out a wayfinding destination id from an id string or, failing that, from a deep-link URL.
 * The id may be Base64 text holding a query string of key=value pairs joined by &. From that
 * string the to value is taken, or else the from value.
 */
package org.galmero.physicianfinder.ui.util

import java.util.Base64
import org.galmero.physicianfinder.navigation.DeepLinkParser
import timber.log.Timber

fun determineWayfindingDestinationId (wayfindingId: String?, wayfindingUrl: String?): String? {
    // The URL is parsed only when wayfindingId is null; a non-null id always yields a non-null
    // result.
    val parsedId = wayfindingId?.let { id ->
            val decoded = if (id.isBase64()) {
                id.base64Decode()
            } else {
                id
            }

            // If no to or from is found, the original id is returned, not its decoded form.
            decoded.extractWayfindingDestinationId() ?: id
        } ?: DeepLinkParser.parse(wayfindingUrl)?.getWayfindingId()

    log("[determineWayfindingDestinationID] parsed id: $parsedId | wayfindingId: $wayfindingId | wayfindingUrl: $wayfindingUrl")

    return parsedId
}

fun String.base64Decode(): String {
    return try {
        // Invalid Base64 input throws IllegalArgumentException, and the input is then returned
        // unchanged.
        val decodedBytes = Base64.getDecoder().decode(this)
        String(decodedBytes)
    } catch (e: IllegalArgumentException) {
        // If the decoding fails, it's not a valid Base64 string
        this
    }
}

fun String?.extractWayfindingDestinationId(): String? {
    if (this == null) {
        return null
    }
    try {
        // Two passes give to priority over from wherever each appears. A pair without = makes
        // fields[1] throw, which the catch turns into null for the whole string.
        split("&").forEach {
            val fields = it.split("=")
            val key = fields[0]
            val value = fields[1]

            if (key == "to") {
                return value
            }
        }

        split("&").forEach {
            val fields = it.split("=")
            val key = fields[0]
            val value = fields[1]

            if (key == "from") {
                return value
            }
        }

        return null
    } catch (e: Exception) {
        Timber.e("[extractWayfindingDestinationId] exception: ${e.message}")
        return null
    }
}

fun String?.isBase64(): Boolean {
    if (this == null) {
        return false
    } else {
        try {
            val decodedBytes = Base64.getDecoder().decode(this)
            String(decodedBytes) // Check if it can successfully create a string
            return true
        } catch (e: IllegalArgumentException) {
            return false
        }
    }
}
