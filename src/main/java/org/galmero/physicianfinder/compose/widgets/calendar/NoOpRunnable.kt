package org.galmero.physicianfinder.compose.widgets.calendar

/**
 * Empty action
 */
object NoOpRunnable : () -> Unit {
    /**
     * Does nothing; the one object instance fits any () -> Unit parameter.
     */
    override fun invoke() {
        // no op
    }
}
