package com.brivitra.patientengagement.core.component

import com.brivitra.patientengagement.core.deeplink.IDeepLink

/**
 * The deep-link component: what it knows before sign-in.
 */
interface IDeepLinkComponentAPI : IComponentAPI {
    /** The organization already settled before sign-in, or null. */
    fun getOrgIdCachePreLogin(): String?

    /** The deep link that a pre-login page opened and that waits for the sign-in it started, or null. */
    fun getDeepLinkPendedForLogin(): IDeepLink?

    /** Keeps the deep link of [url] until the sign-in ends; null drops the one kept. */
    fun pendDeepLinkForLogin(url: String?)
}
