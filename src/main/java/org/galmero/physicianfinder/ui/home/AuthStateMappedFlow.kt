package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.authlibrary.data.AuthState

class AuthStateMappedFlow(
    private val upstream: Flow<AuthState>,
) : Flow<Boolean> {
    /**
     * Each collect starts a fresh upstream collection; nothing is shared or cached.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AuthStateMappedCollector(collector))
    }
}
