/*
 * Singleton `() -> Unit` with no effect; the mock screen passes it as `onFirstNameFocusLost`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpEvent : () -> Unit { override fun invoke() {} }
