/*
 * Resolves boolean feature flags and writes them into the selected environment's flag set.
 * refreshFlags resolves every FeatureFlags entry concurrently. For each one it prefers a value
 * stored in local preferences, then a remote key-value lookup, then the entry's own isActive, and
 * applies each result through updateFeatureFlagForConfig. That method sets the flag on the
 * environment, publishes the change as a StateFlow, and can store it so the next refresh picks it
 * up first. clearFlags nulls those stored values, and isFeatureEnabled reads the environment back,
 * giving false on any exception.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import timber.log.Timber

class FeatureFlagRepositoryImpl : FeatureFlagRepository, KoinComponent {

    private val featureRepository: AdoKeyValueStore by inject()
    private val environmentConfig: EnvironmentProvider by inject()
    private val localPreferences: PreferenceStore by inject()
    private val dispatchers: AppCoroutineScope by inject()

    /**
     * Holds only the latest (name, value) change and is null until the first update; since
     * StateFlow conflates, collectors can miss intermediate changes while refreshFlags applies
     * many flags in a row.
     */
    private val flagUpdates = MutableStateFlow<Pair<String, Boolean>?>(null)

    override fun isFeatureEnabled(featureFlagName: String): Boolean = try {
        environmentConfig.selectedConfig.environmentFlags.fetchFlagBooleanByName(featureFlagName)
    } catch (e: Exception) {
        Timber.d(e, "Error fetching flag for current environment: ${e.message}")
        false
    }

    override suspend fun updateFeatureFlagForConfig(
        flagName: String,
        isEnabled: Boolean,
        retainFlag: Boolean
    ) {
        environmentConfig.selectedConfig.environmentFlags.setFlagByName(flagName, isEnabled)
        flagUpdates.value = flagName to isEnabled
        if (retainFlag) {
            // A stored value wins over the remote one on every later refresh until clearFlags
            // nulls it.
            localPreferences.setValue(buildEndpointUrl(flagName), isEnabled)
        }
    }

    override suspend fun refreshFlags(callback: (suspend () -> Unit)?) {
        Timber.tag(DEBUG_FLAGS_TAG).d("************* begin fetchBatchedFeatureFlags ************")
        // coroutineScope returns only after every lookup finishes, so no flag is applied to the
        // environment until all have resolved; applying then runs one flag at a time.
        val deferreds = coroutineScope {
            List(FeatureFlags.entries.size) { index ->
                async {
                    val flag = FeatureFlags.entries[index]
                    // Falls back to the environment's built-in value when no retained or remote value exists
                    val (source, key, value) = resolveFlagWithSource(flag.name)
                        ?: Triple("environment", flag.name, flag.isActive)
                    Timber.tag(DEBUG_FLAGS_TAG)
                        .d("\t$source \t| key: $key | value: $value")
                    key to value
                }
            }.awaitAll()
        }
        deferreds.forEach { (key, value) ->
            updateFeatureFlagForConfig(key, value)
        }
        Timber.tag(DEBUG_FLAGS_TAG).d("************* end fetchBatchedFeatureFlags ************")
        callback?.invoke()
    }

    override suspend fun clearFlags(callback: (suspend () -> Unit)?) {
        FeatureFlags.values().forEach {
            localPreferences.setValue(buildEndpointUrl(it.name), null)
        }
        callback?.invoke()
    }

    override fun getFlagUpdates(): StateFlow<Pair<String, Boolean>?> = flagUpdates

    // Returns (source, flag name, value), preferring a retained local value over the remote one
    private suspend fun resolveFlagWithSource(
        flagName: String,
    ): Triple<String, String, Boolean>? {
        val key = buildEndpointUrl(flagName)
        localPreferences.getValue(key, Boolean::class)
            ?.let { return Triple("retained", flagName, it) }
        fetchRemoteFlagUnlessExcluded(flagName)
            ?.let { return Triple("remote", flagName, it) }

        return null
    }

    /**
     * LeakCanary is never fetched remotely, so it comes only from a stored value or its built-in
     * default.
     */
    private suspend fun fetchRemoteFlagUnlessExcluded(flagName: String): Boolean? =
        if (flagName != "LeakCanary") fetchRemoteFlag(flagName) else null

    /**
     * The remote key is the flag name prefixed with Android, so Foo looks up AndroidFoo; only the
     * exact string 1 means true, and a failed call returns null.
     */
    suspend fun fetchRemoteFlag(flag: String): Boolean? {
        val flagName = "Android$flag"
        return when (val result = featureRepository.getKeyValue(flagName)) {
            is ApiResult.Success -> result.data.value == "1"
            else -> null
        }
    }

    companion object {
        private const val DEBUG_FLAGS_TAG = "CURRENT_FEATURE_FLAG_DATA"
    }
}
