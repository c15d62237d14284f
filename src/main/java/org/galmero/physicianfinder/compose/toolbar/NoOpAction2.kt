/*
 * Another zero-argument action whose invocation has no effect whatsoever.
 */
package org.galmero.physicianfinder.compose.toolbar

private object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
