package com.brivitra.patientengagement.core.deeplink

/**
 * Parameters a deep link is opened with, apart from those in its address.
 */
enum class DeepLinkParam {
    /** The identifier of the person the link is for. */
    WprId,
    /** Where the link came from ([DeepLinkContext]). */
    Context,
    /** The [IDeepLinkLoader] that loads the link's details. */
    DataLoader,
    AlertProvider,
    /** The organization the link is for. */
    OrgId
}
