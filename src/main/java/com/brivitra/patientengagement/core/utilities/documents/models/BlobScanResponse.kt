/*
 * Holds a scanned blob's bytes, file extension and resource ticket, which Gson fills from the JSON
 * keys named below.
 */
package com.brivitra.patientengagement.core.utilities.documents.models

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare the ByteArray by reference, not by its contents.
 */
data class BlobScanResponse (
        @SerializedName("Data")
        val data: ByteArray,
        @SerializedName("FileExtension")
        val fileExtension: String,
        @SerializedName("BlobResourceTicket")
        val blobResourceTicket: String
)
