/*
 * Singleton `(String) -> Unit` that drops its text; it fills `onFirstNameEntered` in the mock
 * state.
 */
package org.galmero.physicianfinder.compose.account.creation

object TextListener : (String) -> Unit { override fun invoke(inputString: String) {} }
