/*
 * Singleton `(String) -> Unit` that discards `i`; the mock account state passes it as
 * `onPhoneEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object StringSink : (String) -> Unit { override fun invoke(i: String) {} }
