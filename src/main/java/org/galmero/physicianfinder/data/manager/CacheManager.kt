package org.galmero.physicianfinder.data.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import timber.log.Timber

/**
 * Generic in-memory cache with expiration. Optional loadFromStore to hydrate from PlainPreferenceStore.
 * Persisting and loading from the store are skipped when dataStore is null.
 */
class CacheManager<T>(
    private val cacheDurationMs: Long,
    private val cacheKeyPrefix: String,
    private val dataStore: PlainPreferenceStore?,
    private val gson: Gson = Gson()
) {
    /**
     * Keys are "prefix-suffix"; expired entries are never removed, only ignored on read.
     */
    private val cache = mutableMapOf<String, CacheItem<T>>()

    /**
     * For example, prefix "pois" and suffix "42" give the key "pois-42".
     */
    private fun buildKey(suffix: String): String = "$cacheKeyPrefix-$suffix"

    private fun persistItem(key: String, item: CacheItem<T>) {
        val store = dataStore ?: return
        // A new IO scope per write means put returns before the store is written; store failures
        // are only logged.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                store.setValue(key, item)
            } catch (e: Exception) {
                Timber.d(e, "Failed to persist cache item for key: $key")
            }
        }
    }

    /**
     * Returns cached data for [keySuffix] if present and not expired; otherwise null.
     */
    fun getCachedValue(keySuffix: String): T? {
        val key = buildKey(keySuffix)
        // An expired entry reads as a miss, the same as an absent one.
        return cache[key]?.takeIf { !it.isExpired }?.data
    }

    /**
     * Loads cache item from store into memory and returns data if present and not expired; otherwise null.
     * Returns null when dataStore is null. Uses [typeToken] to deserialize CacheItem<T>.
     */
    suspend fun loadFromStore(keySuffix: String, typeToken: TypeToken<CacheItem<T>>): T? {
        val key = buildKey(keySuffix)
        return try {
            // A null store or absent value becomes an empty string and counts as a miss.
            val json = dataStore?.getString(key).orEmpty()
            if (json.isNotEmpty()) {
                val item: CacheItem<T> = gson.fromJson(json, typeToken.type)
                // An expired stored item is neither returned nor loaded into memory.
                if (!item.isExpired) {
                    cache[key] = item
                    return item.data
                }
            }
            null
        } catch (e: Exception) {
            Timber.d(e, "Failed to load cache item from store: $key")
            null
        }
    }

    /**
     * Stores [value] in memory and persists it to the store when dataStore is set.
     */
    fun put(keySuffix: String, value: T) {
        val key = buildKey(keySuffix)
        // For example, 60000 ms duration at time 1000 expires at 61000.
        val expiryTimestamp = System.currentTimeMillis() + cacheDurationMs
        val item = CacheItem(expiryTimestamp, value)
        cache[key] = item
        persistItem(key, item)
    }
}
