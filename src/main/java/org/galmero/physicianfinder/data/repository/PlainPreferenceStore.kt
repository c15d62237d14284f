/*
 * Declares the typed reads and writes of a preference store. It gives every Context access to one
 * DataStore of Preferences named galmero_preferences through the preferencesDataStore delegate,
 * and getDataStore exposes that store outside this file.
 */
package org.galmero.physicianfinder.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KClass

/**
 * The app's plain (unencrypted) preferences, kept in a DataStore; [DataStorePreferences] serves
 * them.
 */
interface PlainPreferenceStore {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean
    suspend fun setBoolean(key: String, value: Boolean?)
    /**
     * setObject and getTyped take the class at read time, because a stored object comes back by
     * its KClass.
     */
    suspend fun <T : Any> setObject(key: String, value: T?)
    suspend fun <T : Any> getTyped(key: String, klass: KClass<T>): T?

    /** Stores [value] as JSON; null removes the key. */
    suspend fun <T : Any> setValue(key: String, value: T?) = setObject(key, value)

    suspend fun setString(key: String, value: String?)
    suspend fun setInt(key: String, value: Int?)
    suspend fun setLong(key: String, value: Long?)
    /**
     * A missing string reads as the empty string unless the caller passes another default.
     */
    suspend fun getString(key: String, defaultValue: String = ""): String
    suspend fun getInt(key: String): Int?
    suspend fun getLong(key: String): Long?
}

/**
 * The property delegate keeps one DataStore for this file name, so every Context reaching it
 * through getDataStore shares the same store.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "galmero_preferences")

fun Context.getDataStore(): DataStore<Preferences> = appDataStore
