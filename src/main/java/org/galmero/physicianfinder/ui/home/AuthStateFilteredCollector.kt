package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.authlibrary.data.AuthState

class AuthStateFilteredCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // Every upstream state is forwarded as a Boolean; none are dropped here.
        downstream.emit(value == AuthState.Failure)
    }
}
