package com.brivitra.patientengagement.core.mychartweb

/** Told once the web session's queued events have run, with whether the session is ready. */
interface IWebSessionEventListener {
    fun onWebSessionReady(isReady: Boolean)
}
