/*
 * Supplies the standard kotlinx main and IO dispatchers for CoroutineDispatchers.
 */
package org.galmero.physicianfinder.infrastructure.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultCoroutineDispatchers: CoroutineDispatchers {
    /**
     * Dispatchers.Main needs a platform main dispatcher, such as Android's; without one, using it
     * throws.
     */
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
}
