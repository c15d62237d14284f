/*
 * Describes a general app toolbar as one GalmeroToolbarState. Authentication, logo, title, back
 * and settings values are Compose State, so they can change after construction and trigger
 * recomposition. Back and settings selections are plain callbacks.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.State

data class AppToolbarState(
    val isAuthenticated: State<Boolean>,
    val showLogo: State<Boolean>,
    val showTitle: State<Boolean>,
    val title: State<String>,
    val showBack: State<Boolean>,
    val onBackSelected: () -> Unit,
    val showSettings: State<Boolean>,
    val onSettingsSelected: () -> Unit
): GalmeroToolbarState
