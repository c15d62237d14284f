/*
 * Accepts a Boolean and does nothing, for any (Boolean) -> Unit slot.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

private object NoOpBooleanCallback : (Boolean) -> Unit {
  override fun invoke(value: Boolean) = Unit
}
