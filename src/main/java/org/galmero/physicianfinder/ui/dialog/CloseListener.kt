/*
 * Receives how a dialog closed, with an optional result value.
 */
package org.galmero.physicianfinder.ui.dialog

interface CloseListener {
  fun onClose(closeAction: CloseAction, result: Any?)
}
