/*
 * Groups a title with back, edit, cancel and save callbacks as one kind of GalmeroToolbarState.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.State

data class AccountManagementToolbarState(
    val title: State<String>,
    val onBackSelected: () -> Unit,
    val onEditSelected: () -> Unit,
    val onCancelSelected: () -> Unit,
    val onSaveSelected: () -> Unit
): GalmeroToolbarState
