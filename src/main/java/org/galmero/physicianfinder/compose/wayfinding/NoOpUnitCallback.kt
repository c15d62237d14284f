package org.galmero.physicianfinder.compose.wayfinding

/** A simple [Function0] implementation that performs no action when invoked. */
internal object NoOpUnitCallback : Function0<Unit> {
    /**
     * Stateless object, so one shared instance serves every caller safely.
     */
    override fun invoke() = Unit
}
