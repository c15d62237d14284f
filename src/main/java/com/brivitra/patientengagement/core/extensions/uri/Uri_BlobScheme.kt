package com.brivitra.patientengagement.core.extensions.uri

import android.net.Uri
import kotlin.jvm.JvmOverloads

/**
 * A constant representing the blob scheme for a URI.
 */
private const val BLOB_SCHEME = "blob"

/**
 * Returns whether the URI uses the blob scheme.
 * @return true if the URI scheme is blob
 */
fun Uri.isBlobUri(): Boolean = BLOB_SCHEME.equals(scheme, true)

/**
 * Returns the original Uri from a blob scheme URI.
 * A blob scheme Uri contains the original contents of the Uri in the path portion of the Uri. This function returns the original Uri.
 * @param includeUUID whether to include the UUID in the path, or not. default false
 * @return the original Uri from the blob, or null if this Uri is not a blob Uri
 */
@JvmOverloads
fun Uri.getBlobOriginUri(includeUUID: Boolean = false): Uri? {
    // Only a URI whose scheme is "blob" in any letter case reaches substring(5), which drops the
    // five characters of "blob:".
    return if (isBlobUri()) {
        // Remove the blob scheme
        val strippedUri = toString().substring(5)

        if (includeUUID) {
            Uri.parse(strippedUri)
        } else {
            // Remove the path from the URL, as this is just the UUID of the blob
            Uri.parse(strippedUri).buildUpon().path(null).build()
        }
    } else {
        // Not a blob URI
        null
    }
}
