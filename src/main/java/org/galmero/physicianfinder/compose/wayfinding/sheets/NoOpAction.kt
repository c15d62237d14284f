/*
 * A shared function object that does nothing when invoked.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

private object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
