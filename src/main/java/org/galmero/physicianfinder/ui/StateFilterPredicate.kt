package org.galmero.physicianfinder.ui

/**
 * An explicit flag wins; otherwise true unless the state is one of the excluded events.
 */
internal class StateFilterPredicate {
    /**
     * A non-null flag, even false, is returned without checking the state.
     */
    suspend operator fun invoke(state: UiEvent?, flag: Boolean?): Boolean = flag ?: (
        state != UiEvent.Second &&
            state != UiEvent.Fifth &&
            state != UiEvent.Sixth &&
            state != UiEvent.First
    )

}
