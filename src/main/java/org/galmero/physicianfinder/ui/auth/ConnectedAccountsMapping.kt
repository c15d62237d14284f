/*
 * Builds the connected-accounts screen state from an AuthViewModel during composition by
 * collecting each of its flows as lifecycle-aware Compose state.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.ConnectedAccountsScreenState
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

@Composable
fun AuthViewModel.toState() = ConnectedAccountsScreenState(
    connectedAccountItems    = linkedAccounts.collectAsStateWithLifecycle(),
    nonConnectedAccountItems = unlinkedAccounts.collectAsStateWithLifecycle(),
    user                     = remember { userState.map { it ?: UserUI() } }.collectAsStateWithLifecycle(UserUI()),
    isLoading                = loadingState.collectAsStateWithLifecycle(),
)
