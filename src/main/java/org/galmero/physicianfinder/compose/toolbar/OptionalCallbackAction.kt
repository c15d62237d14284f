/*
 * Runs the wrapped callback if it is present; with a null callback, invocation does nothing.
 */
package org.galmero.physicianfinder.compose.toolbar

private class OptionalCallbackAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
