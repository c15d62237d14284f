/*
 * Persists preferences in an injected SharedPreferences instance. Primitives are written directly,
 * while arbitrary objects are serialized to JSON with Gson and stored as strings. Every write
 * commits synchronously and returns commit's result, and any exception while saving yields false.
 * Object reads parse the stored JSON back into the requested class; a parse failure is reported to
 * Crashlytics and the read returns null.
 */
package org.galmero.physicianfinder.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import timber.log.Timber
import kotlin.reflect.KClass

class SharedPreferencesStore(
    private val context: Context,
    private val gson: Gson,
    private val preferences: SharedPreferences
) : PreferenceStore, KoinComponent {
    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * A null value removes the key instead of storing anything.
     */
    override suspend fun setBoolean(key: String, value: Boolean?): Boolean {
        return saveValue<Boolean>(key, value)
    }

    /**
     * Each access calls edit() and returns a new editor, so each branch in saveValue puts and
     * commits on its own editor.
     */
    private val editor: SharedPreferences.Editor
        get() = preferences.edit()

    override suspend fun <T> setValue(key: String, value: T?): Boolean {
        return storeObject(preferences, gson, key, value)
    }

    override suspend fun <T : Any> getValue(key: String, kClass: KClass<T>): T? {
        return readObject(preferences, gson, key, kClass)
    }

    private fun <T> saveValue(key: String, value: T?): Boolean {
        return try {
            // Dispatch is by runtime type. A Double is narrowed to Float, so 0.1 is stored as 0.1f
            // and loses precision. Any unlisted type returns false without writing.
            when (value) {
                null -> editor.remove(key).commit()
                is String -> editor.putString(key, value).commit()
                is Int -> editor.putInt(key, value).commit()
                is Long -> editor.putLong(key, value).commit()
                is Double -> editor.putFloat(key, value.toFloat()).commit()
                is Float -> editor.putFloat(key, value).commit()
                is Boolean -> editor.putBoolean(key, value).commit()
                else -> false
            }
        } catch (e: Exception) {
            Timber.e("Unable to save preference: ${e.message}")
            false
        }
    }

    fun <T : Any> readObject(prefs: SharedPreferences, gson: Gson, key: String, kClass: KClass<T>): T? {
        var retVal: T? = null
        // A missing key, or a key stored with a null string, yields null without calling Gson.
        prefs.getString(key, null)?.let { result ->
            try {
                retVal = gson.fromJson(result, kClass.java)
            } catch (e: Exception) {
                // The target class name and the raw stored string are attached to the Crashlytics
                // report, and the method still returns null.
                with(Firebase.crashlytics) {
                    setCustomKey("SharedPrefsGetObjectClass", kClass.java.simpleName)
                    setCustomKey("SharedPrefsGetObjectValue", result)
                    recordException(e)
                }
                Timber.e("Exception occurred. Unable to retrieve from SharedPreferences, exception: ${e.message}")
            }
        }
        return retVal
    }

    fun <T> storeObject(prefs: SharedPreferences, gson: Gson, key: String, obj: T): Boolean {
        // The object is always written as a JSON string through saveValue. A null obj becomes the
        // string "null" rather than removing the key.
        return saveValue(key, gson.toJson(obj))
    }
}
