/*
 * Singleton string callback that ignores its argument; the mock screen uses it for
 * `onLastNameEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object StringIgnorer : (String) -> Unit { override fun invoke(inputString: String) {} }
