package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.k0

/**
 * Repository giving access to gamification content stored as a Json document
 */
interface GamificationRepository {

    /**
     * Latest gamification Json text, exposed to observers read-only.
     */
    val content: k0<String>

    suspend fun refreshContent()
}
