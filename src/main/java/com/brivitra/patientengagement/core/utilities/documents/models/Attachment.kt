package com.brivitra.patientengagement.core.utilities.documents.models

import com.google.gson.annotations.SerializedName

/**
 * This is a data model that represents a document's contents and metadata.
 */
data class Attachment (
        @SerializedName("FileExtension")
        val fileExtension: String?,
        @SerializedName("Label")
        val label: String?,
        @SerializedName("Data")
        val data: ByteArray?,
        @SerializedName("DcsId")
        val dcsID: String?,
        @SerializedName("BlobResourceTicket")
        val blobResourceTicket: String?

) {
}
