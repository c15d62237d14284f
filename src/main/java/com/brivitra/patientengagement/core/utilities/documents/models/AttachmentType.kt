package com.brivitra.patientengagement.core.utilities.documents.models

/**
 * The `AttachmentType` enumeration is used to define the expected attachment type of a document.
 */
enum class AttachmentType (val value: Int) {
    /** The document's attachment type is not known.  */
    UNKNOWN(-1),

    /** The document is an image.  */
    IMAGE(0),

    /** The document is a video.  */
    VIDEO(1),

    /** The document is a PDF.  */
    PDF(2)
}
