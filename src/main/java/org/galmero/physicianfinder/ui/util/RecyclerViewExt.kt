/*
 * Deletes item decorations one at a time from index 0 until none remain.
 */
package org.galmero.physicianfinder.ui.util

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView> T.clearItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}
