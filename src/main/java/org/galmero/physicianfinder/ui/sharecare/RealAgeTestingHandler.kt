package org.galmero.physicianfinder.ui.sharecare

import android.os.Bundle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface RealAgeTestingHandler {
    /**
     * A [StateFlow] representing the current [RealAgeTestingStatus] of the RealAge testing process.
     *
     * This flow emits the latest testing status for observation by UI components, allowing them to
     * react to changes in the RealAge lifecycle in a reactive manner.
     */
    val statusFlow: StateFlow<RealAgeTestingStatus>

    /**
     * A [SharedFlow] that emits navigation events for the RealAge testing flow.
     *
     * Each emission is a [Pair] where:
     * - The [Int?] is the resource ID of the navigation destination.
     * - The [Bundle?] contains optional arguments to pass to the destination.
     *
     * UI components should observe this flow to handle navigation in response to RealAge testing state changes.
     */
    val navigationEvents: SharedFlow<Pair<Int?, Bundle?>>

    /**
     * Updates the current [RealAgeTestingStatus] for the testing process.
     *
     * @param status The new status to set (e.g., [RealAgeTestingStatus.INITIATED], [RealAgeTestingStatus.COMPLETED]).
     */
    fun setStatus(status: RealAgeTestingStatus)

    /**
     * Checks whether the user should be navigated to a RealAge reminder screen.
     *
     * This function determines whether a RAT (Real Age Test) reminder navigation should happen
     * and invokes the matching callback to send the user to the respective screen.
     *
     * @param firstTimeNavigationCallback A callback preferred over [navigationCallback] when it is set.
     * @param navigationCallback A callback to execute when navigating to the RAT screen.
     */
    suspend fun checkForRatReminder(firstTimeNavigationCallback: (() -> Unit)? = null, navigationCallback: (() -> Unit)? = null)

    /**
     * Sets whether the RealAge reminder check is allowed to run.
     */
    fun setAllowRatReminderCheck(allow: Boolean)

    suspend fun fetchSharecareRealAgeOptOutInfo()
}
