package com.brivitra.patientengagement.core.deeplink

/**
 * A feature's support for being opened in a linked (remote) organization's context.
 */
interface IRemoteOrganizationSupport {
    /** Whether the feature can be opened for a linked organization. */
    fun supportsH2GLaunchContext(): Boolean

    /** Whether a linked organization's feature opens here, in the signed-in organization's context. */
    fun launchesH2GContextLocally(): Boolean = false
}
