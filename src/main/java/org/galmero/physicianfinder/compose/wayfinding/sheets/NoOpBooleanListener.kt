/*
 * Accepts a Boolean and ignores it, for any (Boolean) -> Unit slot.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

private object NoOpBooleanListener : (Boolean) -> Unit {
  override fun invoke(value: Boolean) = Unit
}
