/*
 * Singleton zero-argument callback that does nothing; the mock account state passes it as
 * `onZipFocusLost`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpThunk : () -> Unit { override fun invoke() {} }
