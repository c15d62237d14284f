/*
 * Singleton zero-argument callback with an empty body; the mock account state uses it for
 * `onDeleteClick`.
 */
package org.galmero.physicianfinder.compose.account.creation

object NoOpHandler : () -> Unit { override fun invoke() {} }
