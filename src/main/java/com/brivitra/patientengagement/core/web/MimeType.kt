package com.brivitra.patientengagement.core.web

import android.content.Context
import android.net.Uri
import com.brivitra.patientengagement.core.extensions.uri.isContentUri

/**
 * Utility class to manage and determine MIME Types
 */
enum class MimeType(val rawValue: String) {
    /**
     * portable document format
     */
    PDF("application/pdf"),

    /**
     * microsoft word
     */
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),

    /**
     * microsoft excel
     */
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),

    /**
     * microsoft powerpoint
     */
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),

    /**
     * default unknown string
     */
    UNKNOWN("");

    /**
     * Matching is exact and case-sensitive, so a null input, a different casing or a type with
     * parameters such as a charset all map to UNKNOWN.
     */
    companion object {
        /**
         * Creates a MimeType instance for an input string
         * @param rawValue the MIME Type string, i.e. the raw value of this enum branch
         * @return the enumeration instance if matches, or UNKNOWN
         */
        fun fromString(rawValue: String?): MimeType { return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN }

        /**
         * Determines the MIME Type string of a content [Uri]
         * @param context the [Context] whose content resolver is used to look up the type
         * @param uri the [Uri] specifying the content
         * @return the mime type or null if the mime type cannot be determined
         */
        fun getMimeTypeStringFromContentUri(context: Context, uri: Uri): String? {
            // Only content URIs are resolved; other schemes return null without querying the
            // resolver, and the resolver may itself return null.
            return if(uri.isContentUri()) context.contentResolver.getType(uri) else null
        }
    }
}
