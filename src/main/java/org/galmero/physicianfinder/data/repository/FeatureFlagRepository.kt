/*
 * Declares a contract to refresh, clear, query and set feature flags by name.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow

interface FeatureFlagRepository {
    suspend fun refreshFlags(callback: (suspend () -> Unit)?)
    suspend fun clearFlags(callback: (suspend () -> Unit)?)
    fun isFeatureEnabled(featureFlagName: String): Boolean
    suspend fun updateFeatureFlagForConfig(flagName: String, isEnabled: Boolean, retainFlag: Boolean = false)
    /**
     * Exposes flag changes as name-and-state pairs; a null value carries no pair.
     */
    fun getFlagUpdates(): StateFlow<Pair<String, Boolean>?>
}
