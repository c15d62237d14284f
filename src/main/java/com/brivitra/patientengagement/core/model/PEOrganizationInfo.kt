package com.brivitra.patientengagement.core.model

/**
 * The organization a portal page is opened for. The default is the organization signed in to; an
 * external one is a linked organization whose pages open in its own context.
 */
class PEOrganizationInfo @JvmOverloads constructor(
    val organizationID: String? = null,
    val organizationName: String? = null,
    val imageURL: String? = null,
    val linkStatus: Int = 0,
    val isExternal: Boolean = false,
    val isPayviderPayer: Boolean = false
)
