package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.ConnectedAccountsScreenState

/**
 * Must be called inside composition. Each flow is collected only while the lifecycle is at least
 * STARTED.
 */
@Composable
fun AuthViewModel.toState() = ConnectedAccountsScreenState(
    linkedAccounts  = linkedAccounts.collectAsStateWithLifecycle(),
    unlinkedAccounts= unlinkedAccounts.collectAsStateWithLifecycle(),
    userState       = userState.collectAsStateWithLifecycle(),
    loadingState    = loadingState.collectAsStateWithLifecycle(),
)
