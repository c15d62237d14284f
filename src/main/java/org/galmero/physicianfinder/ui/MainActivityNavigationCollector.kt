/*
 * Navigates to the destination id when one is given, using an empty bundle when arguments are
 * null; a null id or controller does nothing.
 */
package org.galmero.physicianfinder.ui

import android.os.Bundle
import androidx.core.os.bundleOf

private class MainActivityNavigationCollector(
    private val activity: MainActivity
) {
    suspend fun emitNavigation(pair: Pair<Int?, Bundle?>) {
        pair.first?.let {
            activity.navController?.navigate(it, pair.second?: bundleOf())
        }
    }
}
