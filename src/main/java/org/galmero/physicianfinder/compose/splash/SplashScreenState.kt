/*
 * Bundles the splash prompt's visibility state with its hide callback.
 */
package org.galmero.physicianfinder.compose.splash

import androidx.compose.runtime.State

data class SplashScreenState(
    val showPrompt: State<Boolean>,
    val setDialogFalse: () -> Unit,
)
