package org.galmero.physicianfinder.compose.widgets.calendar

/**
 * Empty action
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; being an object, the same instance is shared by all callers.
     */
    override fun invoke() {
        // No op
    }
}
