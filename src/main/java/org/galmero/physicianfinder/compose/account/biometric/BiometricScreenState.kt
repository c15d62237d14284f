/*
 * Supplies the loading flag, a nullable success outcome and the confirm callback.
 */
package org.galmero.physicianfinder.compose.account.biometric

import androidx.compose.runtime.State

data class BiometricScreenState(
    val isLoading: State<Boolean>,
    val wasSuccessful: State<Boolean?>,
    val onConfirmClick: () -> Unit,
)
