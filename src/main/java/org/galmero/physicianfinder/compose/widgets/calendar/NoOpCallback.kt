package org.galmero.physicianfinder.compose.widgets.calendar

/**
 * Empty action
 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing; the single object instance serves every caller needing a () -> Unit.
     */
    override fun invoke() {
        // no op
    }
}
