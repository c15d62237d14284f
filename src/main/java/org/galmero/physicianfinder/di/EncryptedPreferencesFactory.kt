/*
 * Builds the PreferenceStore for Koin by resolving the Context and Gson from the scope, opening an
 * encrypted SharedPreferences file and wrapping all three in a SharedPreferencesStore. Each invoke
 * repeats the whole setup and returns a new store.
 */
package org.galmero.physicianfinder.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.PreferenceStore
import org.galmero.physicianfinder.data.repository.SharedPreferencesStore

object EncryptedPreferencesFactory : (Scope, ParametersHolder) -> PreferenceStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceStore {
        val context: Context = scope.get(Context::class, null, null)
        // Context and Gson must be registered in this scope, or the get calls fail.
        val gson = scope.get<Gson>(Gson::class, null, null)
        // Preferences encrypted with a master key kept in the Android keystore
        val key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys use deterministic AES256-SIV so the same name always maps to the same stored key,
        // while values use AES256-GCM.
        val encryptedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
            "galmero_encrypted_vault",
            key,
            scope.get(Context::class, null, null),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return SharedPreferencesStore(
            context,
            gson,
            encryptedPrefs
        )
    }
}
