/*
 * Singleton string callback that does nothing with its argument; the mock screen supplies it as
 * `onGenderEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object InputCallback : (String) -> Unit { override fun invoke(inputText: String) {} }
