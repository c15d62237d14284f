/*
 * Pairs a destination id with navigation arguments, which default to an empty Bundle.
 */
package org.galmero.physicianfinder.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf

data class NavigationRerouteObject(@IdRes val destinationId:Int, val bundleArgs: Bundle = bundleOf())
