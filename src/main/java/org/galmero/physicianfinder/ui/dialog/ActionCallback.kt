/*
 * Single-method callback that runs an action without arguments or result.
 */
package org.galmero.physicianfinder.ui.dialog

interface ActionCallback {
  fun onAction()
}
