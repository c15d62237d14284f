/*
 * Wraps an action so that invoking it runs the action only when skip is false; with skip true,
 * every call does nothing.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

internal class ConditionalInvoker(
    private val skip: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!skip) {
            action()
        }
    }
}
