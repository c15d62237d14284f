package org.galmero.physicianfinder.ui.prenatal.classes

/**
 * Action that does nothing.
 */
internal class NoOpSuspendAction : suspend (Unit) -> Unit {
    /**
     * Returns immediately without suspending, for callers that require some action.
     */
    override suspend fun invoke(input: Unit) {}
}
