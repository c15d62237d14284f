package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Whether this is a key-up event of one of the keys used to submit content.
 * */
fun KeyEvent.onSubmitKeyUp(): Boolean {
    // Only key-up counts, so one physical press returns true once and not on both its down and up
    // events.
    return type == KeyEventType.KeyUp && (
        key == Key.Enter ||
            key == Key.NumPadEnter ||
            key == Key.DirectionCenter
        )
}
