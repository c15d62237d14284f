/*
 * Resumes a suspended coroutine with Unit when a Boolean ValueCallback fires, ignoring the value,
 * even null.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.webkit.ValueCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ClearCookiesCallback(private val continuation: Continuation<Unit>) :
    ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?){
        continuation.resume(Unit)
    }
}
