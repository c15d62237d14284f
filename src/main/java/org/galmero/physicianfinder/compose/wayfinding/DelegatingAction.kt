/*
 * Wraps a lambda as a Function0 that runs it unchanged when invoked.
 */
package org.galmero.physicianfinder.compose.wayfinding

internal class DelegatingAction(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() = action.invoke()
}
