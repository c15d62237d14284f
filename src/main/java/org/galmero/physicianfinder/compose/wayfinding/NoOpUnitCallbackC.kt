package org.galmero.physicianfinder.compose.wayfinding

/** A simple [Function0] implementation that performs no action when invoked. */
internal object NoOpUnitCallbackC : Function0<Unit> {
    /**
     * Holds no state, so calling it never changes anything.
     */
    override fun invoke() = Unit
}
