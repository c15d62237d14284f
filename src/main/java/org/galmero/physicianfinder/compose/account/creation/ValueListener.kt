/*
 * Singleton `(String) -> Unit` that ignores `value`; the mock account state passes it as
 * `onPasswordConfirmEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object ValueListener : (String) -> Unit { override fun invoke(value: String) {} }
