/*
 * Singleton string callback that discards its text; the mock screen passes it as
 * `onMiddleNameEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object InputListener : (String) -> Unit { override fun invoke(inputText: String) {} }
