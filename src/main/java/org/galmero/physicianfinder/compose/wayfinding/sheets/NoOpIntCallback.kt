/*
 * Accepts an index and ignores it, for any (Int) -> Unit slot.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

private object NoOpIntCallback : (Int) -> Unit {
  override fun invoke(index: Int) = Unit
}
