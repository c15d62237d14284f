/*
 * Holds the State objects that ConnectedAccountsScreen reads, so the screen recomposes when a
 * value inside them changes, even while this data class instance stays the same.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

data class ConnectedAccountsScreenState (
    val connectedAccountItems: State<List<ConnectedAccountItem>>,
    val nonConnectedAccountItems: State<List<ConnectedAccountItem>>,
    val user: State<UserUI>,
    val isLoading: State<Boolean>
)
