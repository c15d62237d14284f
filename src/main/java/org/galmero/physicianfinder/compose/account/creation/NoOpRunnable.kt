/*
 * Singleton `() -> Unit` that does nothing; the mock screen supplies it as `onDobEntered`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpRunnable : () -> Unit { override fun invoke() {} }
