/*
 * Gives the adapter position of the view this SnapHelper would snap to, or NO_POSITION when there
 * is no layout manager or snap view.
 */
package org.galmero.physicianfinder.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    return recyclerView.layoutManager?.let { layoutManager ->
        findSnapView(layoutManager)
            ?.let(layoutManager::getPosition) ?: RecyclerView.NO_POSITION
    }
        ?: RecyclerView.NO_POSITION
}
