/*
 * Wraps a caller-supplied CoroutineContext as a CoroutineScope for launching coroutines.
 */
package org.galmero.physicianfinder.infrastructure.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AppCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : CoroutineScope
