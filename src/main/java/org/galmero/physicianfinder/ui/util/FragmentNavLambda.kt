/*
 * A callable that, on each call, finds the fragment's navigation controller and returns the back
 * stack entry for the stored destination id.
 */
package org.galmero.physicianfinder.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class FragmentNavLambda(private val fragment: Fragment, private val destinationId: Int): () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
    }
}
