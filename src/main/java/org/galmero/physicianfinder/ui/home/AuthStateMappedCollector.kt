package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.authlibrary.data.AuthState

class AuthStateMappedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // True only for Failure; every other state emits false, and none are dropped.
        downstream.emit(value == AuthState.Failure)
    }
}
