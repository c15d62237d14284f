/*
 * Reports whether the controller can navigate to a destination by actually navigating there, so a
 * true result has already moved the user.
 */
package org.galmero.physicianfinder.ui.util

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.canNavigateTo(
    @IdRes id: Int
): Boolean {
    return try {
        navigate(id)
        true
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is mapped to false; any other exception still propagates.
        false
    }
}
