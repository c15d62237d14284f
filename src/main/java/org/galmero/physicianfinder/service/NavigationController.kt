package org.galmero.physicianfinder.service

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Interface defining navigation within the application
 */
interface NavigationController {

    /**
     * Executes a given route
     */
    fun navigate(
        route: WayfindingRoute,
        onCustomNavigation: () -> Unit
    )

    /**
     * Gets the navigation flow
     */
    fun getNavigationFlow(): MutableSharedFlow<Unit>

    /**
     * Gets the cancel flow
     */
    fun getCancelFlow(): MutableSharedFlow<Unit>

    /**
     * Gets the pending navigation action, if it exists
     */
    fun getPendingAction(): (() -> Unit)?

    /**
     * Gets the current custom navigation function
     */
    fun getCustomAction(): (() -> Unit)?

    fun reset()
}
