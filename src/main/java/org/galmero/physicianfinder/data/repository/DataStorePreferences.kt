/*
 * Stores and reads typed key-value settings in a preferences DataStore, and stores whole objects
 * as Gson JSON strings under string keys. Each setter treats a null value as a request to delete
 * the key, and otherwise writes through savePreference. Each getter reads one snapshot through
 * readPreferences and falls back to a default or to null. Failed saves and removals are logged and
 * swallowed, so callers never see an exception from them. A JSON parse failure in getTyped is
 * reported to Crashlytics and returns null.
 */
package org.galmero.physicianfinder.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.flow.firstOrNull
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Implementation of [PreferenceStore] backed by a preferences [DataStore]
 * obtained from the application context.
 */
class DataStorePreferences(
    private val appContext: Context,
    private val gson: Gson
) : PreferencesRepository {
    /**
     * Created once per instance, and every read and write below goes through this store.
     */
    private val dataStore: DataStore<Preferences> = appContext.getDataStore()

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val preferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey(key)
        // When the key is missing, defaultValue is returned.
        return readPreferences()[preferenceKey] ?: defaultValue
    }

    override suspend fun setBoolean(key: String, value: Boolean?) {
        if (value == null) {
            removePreference(booleanPreferencesKey(key))
        } else {
            savePreference(booleanPreferencesKey(key), value)
        }
    }

    /**
     * Objects are kept under a string key, so setObject and setString on the same key name
     * overwrite each other, and a null here deletes that shared entry.
     */
    override suspend fun <T : Any> setObject(key: String, value: T?) {
        if (value == null) {
            removePreference(stringPreferencesKey(key))
        } else {
            saveObject(gson, key, value)
        }
    }

    /**
     * Returns null both when the key is absent and when its stored JSON cannot be parsed into
     * klass.
     */
    override suspend fun <T : Any> getTyped(key: String, klass: KClass<T>): T? {
        return fetchObject(gson, key, klass)
    }

    override suspend fun setString(key: String, value: String?) {
        if (value == null) {
            removePreference(stringPreferencesKey(key))
        } else {
            savePreference(stringPreferencesKey(key), value)
        }
    }

    override suspend fun setInt(key: String, value: Int?) {
        if (value == null) {
            removePreference(intPreferencesKey(key))
        } else {
            savePreference(intPreferencesKey(key), value)
        }
    }

    override suspend fun setLong(key: String, value: Long?) {
        if (value == null) {
            removePreference(longPreferencesKey(key))
        } else {
            savePreference(longPreferencesKey(key), value)
        }
    }

    override suspend fun getString(key: String, defaultValue: String): String {
        val stringKey = stringPreferencesKey(key)
        return readPreferences()[stringKey] ?: defaultValue
    }

    /**
     * There is no default here, so a missing key comes back as null.
     */
    override suspend fun getInt(key: String): Int? {
        val intKey = intPreferencesKey(key)
        return readPreferences()[intKey]
    }

    override suspend fun getLong(key: String): Long? {
        val longKey = longPreferencesKey(key)
        return readPreferences()[longKey]
    }

    // region Helpers

    private suspend fun readPreferences(): Preferences {
        // Takes only the first emission of the data flow, which is a one-time snapshot and not a
        // subscription, and an empty flow gives empty preferences so every lookup returns null.
        return dataStore.data.firstOrNull() ?: emptyPreferences()
    }

    private suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) {
        // Exceptions are logged and not rethrown, so the caller cannot tell whether the value was
        // saved.
        try {
            dataStore.edit { preferences ->
                preferences[key] = value
            }
        } catch (e: Exception) {
            Timber.e("Unable to save datastore preference: " + e.message)
        }
    }

    private suspend fun <T> removePreference(key: Preferences.Key<T>) {
        try {
            dataStore.edit { preferences ->
                preferences.remove(key)
            }
        } catch (e: Exception) {
            Timber.e("Unable to remove datastore preference: " + e.message)
        }
    }

    private suspend fun <T : Any> saveObject(gson: Gson, key: String, value: T) {
        val preferenceKey = stringPreferencesKey(key)
        // For example, a data class holding name "A" is stored as the string {"name":"A"}.
        val json = gson.toJson(value)
        savePreference(preferenceKey, json)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T : Any> fetchObject(gson: Gson, key: String, klass: KClass<T>): T? {
        val stringKey = stringPreferencesKey(key)
        val json: String? = readPreferences()[stringKey]
        return if (json != null) {
            try {
                // Gson works on the Java class, so klass.java is passed, and text that does not
                // parse into that class throws into the catch below.
                gson.fromJson(json, klass.java)
            } catch (e: Exception) {
                // Sets the class name and the raw stored JSON as Crashlytics keys before recording
                // the exception, so the report shows which value failed to parse.
                Firebase.crashlytics.setCustomKey("DataStoreGetObjectClass", klass.java.simpleName)
                Firebase.crashlytics.setCustomKey("DataStoreGetObjectValue", json)
                Firebase.crashlytics.recordException(e)

                Timber.e("Exception occurred. Unable to retrieve from DataStore, exception: " + e.message)
                null
            }
        } else {
            null
        }
    }

    // endregion
}
