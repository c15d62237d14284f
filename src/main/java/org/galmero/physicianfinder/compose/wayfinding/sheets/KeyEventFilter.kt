package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.ui.input.key.KeyEvent
import org.galmero.physicianfinder.compose.util.onSubmitKeyUp

/**
 * Returns true only when the native event passes onSubmitKeyUp; every other key event gives false.
 */
private object KeyEventFilter : (KeyEvent) -> Boolean {
  override fun invoke(e: KeyEvent) = e.onSubmitKeyUp()
}
