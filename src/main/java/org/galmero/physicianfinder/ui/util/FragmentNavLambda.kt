package org.galmero.physicianfinder.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.c

class FragmentNavLambda(private val fragment: Fragment, private val destinationId: Int): () -> androidx.navigation.l {
    /**
     * Navigation runs each time this is invoked, not when the object is built.
     */
    override fun invoke(): androidx.navigation.l {
        return c.a(fragment).B(destinationId)
    }
}
