package org.galmero.physicianfinder.data.repository

/**
 * The app's plain preferences ([PlainPreferenceStore]) under the names the screens call: a missing
 * boolean reads as false.
 */
interface PreferencesRepository : PlainPreferenceStore {
    suspend fun getBoolean(key: String): Boolean = getBoolean(key, false)
    suspend fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
    suspend fun putLong(key: String, value: Long?) = setLong(key, value)
}
