package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * Repository giving access to gamification content stored as a Json document
 */
interface GamificationRepository {

    /**
     * Latest gamification Json text, exposed to observers read-only.
     */
    val content: StateFlow<String>

    suspend fun refreshContent()
}

/** The gamification content store as the user data manager names it. */
typealias GamificationContentRepository = GamificationRepository
