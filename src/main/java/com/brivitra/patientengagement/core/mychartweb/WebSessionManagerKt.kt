/*
 * Launches coroutines in the app process's lifecycle scope. JvmName fixes the class name that Java
 * callers see.
 */
@file:JvmName("WebSessionManagerKt")

package com.brivitra.patientengagement.core.mychartweb

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in the process-wide lifecycle scope
internal fun newCoroutine(block: suspend CoroutineScope.() -> Unit) : Job {
    // lifecycleScope dispatches on the main thread, and the returned Job allows cancellation.
    return ProcessLifecycleOwner.get().lifecycleScope.launch { block() }
}
