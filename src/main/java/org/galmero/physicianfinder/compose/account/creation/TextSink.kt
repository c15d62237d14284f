/*
 * Singleton string callback that discards `i`; the mock screen uses it for `onPasswordEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object TextSink : (String) -> Unit { override fun invoke(i: String) {} }
