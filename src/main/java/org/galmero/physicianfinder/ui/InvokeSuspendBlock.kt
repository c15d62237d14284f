/*
 * Wraps a suspend block so it can be run through invoke.
 */
package org.galmero.physicianfinder.ui

class InvokeSuspendBlock(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = block()
}
