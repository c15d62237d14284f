/*
 * Singleton `() -> Unit` with an empty body; the mock account state uses it for
 * `onPhoneFocusLost`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpAction : () -> Unit { override fun invoke() {} }
