/*
 * Records an unlocked badge by queuing its name in the view model's pending selections, then
 * storing it as an accomplishment at the given time; if storing fails, the name is dropped from
 * the queue again.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj
import org.galmero.physicianfinder.ui.util.log


internal class BadgeRewardUnlocker(
    private val viewModel: MpjViewModel,
    private val badgeName: String,
    private val timestamp: Long
) {
    suspend fun unlock() {
        // Queued before the suspending add, so the name is already pending while storage runs.
        viewModel.pendingSelections.addLast(badgeName)

        val success = viewModel.accomplishmentRepository.addNewAccomplishment(
            accomplishmentId = badgeName,
            additionalAchievedTimeInMillis = timestamp
        )

        if (success) {
            viewModel.accomplishmentRepository.clearAccomplishments()
        } else {
            log("[rewardUnlockedBadge] unable to add unlocked badge: $badgeName")
            // Roll back the pending badge when it could not be stored
            viewModel.pendingSelections.remove(badgeName)
        }
    }
}
