/*
 * Zero-argument action whose invocation has no effect at all.
 */
package org.galmero.physicianfinder.compose.toolbar

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
