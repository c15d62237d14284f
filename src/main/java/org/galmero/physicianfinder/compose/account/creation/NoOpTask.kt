/*
 * Singleton `() -> Unit` with an empty body; the mock screen uses it for `onMiddleNameFocusLost`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpTask : () -> Unit { override fun invoke() {} }
