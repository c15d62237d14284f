package org.galmero.physicianfinder.service

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope

/**
 * Class dedicated to wayfinding from Gozio / other sources.
 */
class WayfindingNavigator : NavigationController, KoinComponent {

    private val dispatcherLazy: Lazy<AppCoroutineScope> = inject()
    private val dispatcher by dispatcherLazy

    /**
     * These flows have no replay or buffer, so an emit with no subscriber is dropped and one with
     * subscribers suspends until they receive it.
     */
    private val navigationFlow = MutableSharedFlow<Unit>()
    private val resetFlow = MutableSharedFlow<Unit>()
    private val completedFlow = MutableSharedFlow<Unit>()

    private var pendingAction: (() -> Unit)? = null
    private var customAction: (() -> Unit)? = null

    override fun navigate(
        route: WayfindingRoute,
        onCustomNavigation: () -> Unit
    ) {
        // The route is not handled here; it runs only when something reads and invokes the pending
        // action after the navigation event.
        emitNavigation { handleRoute(route, onCustomNavigation) }
    }

    /**
     * Handles navigation for the given [route], delegating GOZIO routes to [onCustomNavigation].
     *
     * @param route The onScreenNavigation route to handle.
     * @param onCustomNavigation Action to execute for GOZIO routes.
     */
    private fun handleRoute(route: WayfindingRoute, onCustomNavigation: () -> Unit) {
        // Completion is launched, not awaited, so collectors may see it after the route below has
        // already run.
        emitCompleted()
        clearPendingAction()
        when (route) {
            WayfindingRoute.GOZIO -> onCustomNavigation()
            else -> Unit
        }
    }

    /**
     * Clears any pending onScreenNavigation action.
     */
    private fun clearPendingAction() {
        pendingAction = null
    }

    /**
     * Emits a completion event on [completedFlow].
     */
    private fun emitCompleted() {
        dispatcher.launch {
            completedFlow.emit(Unit)
        }
    }

    /**
     * Stores [onConfirm] as the pending action and emits an event on [navigationFlow].
     *
     * @param onConfirm A lambda representing the action to execute upon confirmation.
     */
    private fun emitNavigation(
        onConfirm: () -> Unit,
    ): Job = dispatcher.launch {
        // Stored before the emit in the same coroutine, so a collector reacting to the event
        // always finds this action set.
        pendingAction = { onConfirm() }
        navigationFlow.emit(Unit)
    }

    override fun getNavigationFlow(): MutableSharedFlow<Unit> = navigationFlow

    override fun getCancelFlow(): MutableSharedFlow<Unit> = resetFlow

    fun getCompletedFlow(): MutableSharedFlow<Unit> = completedFlow

    override fun getPendingAction(): (() -> Unit)? = pendingAction

    override fun getCustomAction(): (() -> Unit)? = customAction

    override fun reset() {
    }
}
