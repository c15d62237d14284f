/*
 * Stateless singleton `(String) -> Unit` that drops its input; the mock account state uses it for
 * `onEmailChanged`.
 */
package org.galmero.physicianfinder.compose.account.creation

object EmailChangeIgnorer : (String) -> Unit { override fun invoke(inputString: String) {} }
