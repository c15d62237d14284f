/*
 * Action that passes true to the supplied open-state setter on every call.
 */
package org.galmero.physicianfinder.compose.toolbar

private class ExpandMenuAction(private val setOpen: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setOpen(true)
    }
}
