/*
 * Runs the suspending block, then the manager's prompt call; if the block throws, the prompt is
 * skipped.
 */
package org.galmero.physicianfinder.service

internal class SignOutCoroutine(
    private val block: suspend () -> Unit,
    private val manager: AuthManager,
) {
    suspend operator fun invoke() {
        block()

        manager.promptMyChartLink()
    }
}
