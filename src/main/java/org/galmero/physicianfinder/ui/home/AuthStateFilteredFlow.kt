package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.authlibrary.data.AuthState

class AuthStateFilteredFlow(
    private val upstream: Flow<AuthState>,
) : Flow<Boolean> {
    /**
     * Emits one Boolean for each upstream state; only Failure gives true.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AuthStateFilteredCollector(collector))
    }
}
