package com.brivitra.patientengagement.core.extensions.uri

import android.net.Uri

/**
 * A constant representing the content scheme for a URI.
 */
private const val CONTENT_SCHEME = "content"

/**
 * Returns whether the URI uses the content scheme.
 * @return true if the URI scheme is content
 */
fun Uri.isContentUri(): Boolean = CONTENT_SCHEME.equals(scheme, true)
