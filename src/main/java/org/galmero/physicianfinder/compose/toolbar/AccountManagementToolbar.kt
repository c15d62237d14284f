/*
 * Declares a composable that takes an account-management toolbar state and a Modifier, which
 * defaults to the empty Modifier.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AccountManagementToolbar(
    modifier: Modifier = Modifier,
    state: AccountManagementToolbarState
) {
}
