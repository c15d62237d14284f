package org.galmero.physicianfinder.compose.widgets.calendar

/**
 * Forwards the invocation to [action]
 */
class ForwardingClickAction(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Runs action on every call; exceptions thrown by action reach the caller.
     */
    override fun invoke() = action()
}
