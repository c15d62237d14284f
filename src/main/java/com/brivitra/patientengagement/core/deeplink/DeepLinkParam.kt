package com.brivitra.patientengagement.core.deeplink

/**
 * Parameters a deep link is opened with, apart from those in its address.
 */
enum class DeepLinkParam {
    /** The identifier of the person the link is for. */
    WprId
}
