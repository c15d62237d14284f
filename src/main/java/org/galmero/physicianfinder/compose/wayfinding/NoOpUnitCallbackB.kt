package org.galmero.physicianfinder.compose.wayfinding

/** A simple [Function0] implementation that performs no action when invoked. */
internal object NoOpUnitCallbackB : Function0<Unit> {
    /**
     * Returns Unit with no side effects, however often it runs.
     */
    override fun invoke() = Unit
}
