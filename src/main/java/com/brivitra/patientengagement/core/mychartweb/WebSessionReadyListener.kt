/*
 * Resumes a suspended coroutine with the readiness flag when the web session reports ready or not.
 */
package com.brivitra.patientengagement.core.mychartweb

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WebSessionReadyListener(
    private val continuation: Continuation<Boolean>
): IWebSessionEventListener {
    override fun onWebSessionReady(isReady: Boolean) {
        continuation.resume(isReady)
    }
}
