package com.brivitra.patientengagement.core.component

/**
 * The deep-link component: what it knows before sign-in.
 */
interface IDeepLinkComponentAPI : IComponentAPI {
    /** The organization already settled before sign-in, or null. */
    fun getOrgIdCachePreLogin(): String?
}
