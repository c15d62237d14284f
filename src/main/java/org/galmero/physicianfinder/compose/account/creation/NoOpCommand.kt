/*
 * Singleton zero-argument callback that does nothing; it fills `onLastNameFocusLost` in the mock
 * screen state.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpCommand : () -> Unit { override fun invoke() {} }
