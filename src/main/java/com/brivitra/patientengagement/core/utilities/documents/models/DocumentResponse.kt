package com.brivitra.patientengagement.core.utilities.documents.models

import com.google.gson.annotations.SerializedName

/**
 * This is a data model that represents a document response.
 */
data class DocumentResponse (
        @SerializedName("Attachment")
        var attachment: Attachment
)
