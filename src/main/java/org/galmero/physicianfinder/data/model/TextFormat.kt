package org.galmero.physicianfinder.data.model

import android.util.Patterns
import java.net.URI

/**
 * formats physician address
 *
 * the part after the last comma is moved to a new line
 */
fun String.formatAddress(address2: String?): String = if (address2.isNullOrBlank()) {
    "${this.substringBeforeLast(", ")}\n${this.substringAfterLast(",").trim()}"
} else {
    // add address2 after address1
    "${this.substringBeforeLast(", ")}, ${address2.trim()}\n${this.substringAfterLast(",").trim()}"
}

/**
 * A null link returns the receiver unchanged. A link that is not a full web URL has only its URI
 * path appended, so any query or fragment is dropped.
 */
fun String.resolveLink(link: String?): String {
    var result = this
    link?.let { str ->
        // falls back to the link itself when it can't be parsed
        var resolved = str
        try {
            if (!Patterns.WEB_URL.matcher(str).matches()) {
                resolved = this + URI(str).path
            }
        } catch (e: Exception) {
        }
        result = resolved
    }
    return result
}
