/*
 * Enumerates connection conditions as singleton objects of a sealed class, so a when over them can
 * be exhaustive without an else branch.
 */
package org.galmero.physicianfinder.ui.states

sealed class ConnectionState {
    object OfflineState : ConnectionState()

    object OnlineState : ConnectionState()

    object ConnectingState : ConnectionState()

    object ReconnectingState : ConnectionState()

    object DisconnectedState : ConnectionState()

    object TimeoutState : ConnectionState()

    object RetryState : ConnectionState()

    object UnknownState : ConnectionState()
}
