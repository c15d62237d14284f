/*
 * Singleton string callback with an empty body; the mock screen supplies it as `onZipEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object TextCallback : (String) -> Unit { override fun invoke(inputString: String) {} }
