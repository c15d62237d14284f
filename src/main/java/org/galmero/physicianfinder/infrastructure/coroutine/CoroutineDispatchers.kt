/*
 * Exposes main and IO dispatchers through an interface so implementations can be swapped.
 */
package org.galmero.physicianfinder.infrastructure.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * @suppress
 */
interface CoroutineDispatchers {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}
