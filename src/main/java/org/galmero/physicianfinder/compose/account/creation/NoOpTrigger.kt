/*
 * Singleton `() -> Unit` with no effect; the mock screen supplies it as `onResultsDeleteCTA`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpTrigger : () -> Unit { override fun invoke() {} }
