/*
 * Singleton zero-argument callback with no effect; it fills `onMiddleNameAddClick` in the mock
 * state.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpSignal : () -> Unit { override fun invoke() {} }
