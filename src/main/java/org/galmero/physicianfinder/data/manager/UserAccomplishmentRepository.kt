/*
 * Defines the operations for a user's badge accomplishments and a due date, using suspend calls
 * for one-shot work and shared or state flows to stream changes.
 */
package org.galmero.physicianfinder.data.manager

import java.time.LocalDate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.userdata.UserProfileUI

interface UserAccomplishmentRepository {
    suspend fun isDueOn(dueDate: LocalDate?): Boolean
    suspend fun getUserProfile(): UserProfileUI?
    fun getAccomplishments(): SharedFlow<List<BadgeItem>>
    /**
     * Every argument has a default, and the extra achieved time defaults to zero milliseconds.
     */
    suspend fun addNewAccomplishment(
        accomplishmentId: String? = null,
        badgeName: String? = null,
        additionalAchievedTimeInMillis: Long = 0L
    ): Boolean
    suspend fun clearAccomplishments()
    suspend fun syncAccomplishments()
    suspend fun runWhenCompleted(onCompleted: suspend () -> Unit)
    fun observeAccomplishments(): SharedFlow<List<BadgeItem>>

    suspend fun getDueDate(): LocalDate?
    suspend fun setDueDate(dueDate: LocalDate?)
    /**
     * Unlike the accomplishment streams, this always holds a current value, and that value may be
     * null.
     */
    fun observeDueDate(): StateFlow<LocalDate?>
    suspend fun fetchDueDate(): LocalDate?
    suspend fun refresh()
}
