/*
 * Wraps a callback as a function object that just calls it.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

private class InvokeCallbackAction(
  private val callback: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    callback()
  }
}
