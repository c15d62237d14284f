/*
 * Wraps Firebase Remote Config: construction applies fetch settings and XML defaults, and refresh
 * starts an asynchronous fetch-and-activate. Its completion is published as a Boolean on a shared
 * flow through the injected app coroutine scope. Both getters read long keys from the currently
 * active values.
 */
package org.galmero.physicianfinder.data.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import timber.log.Timber

class RemoteConfigRepository : TimeProvider, KoinComponent {
    companion object

    private val coroutineScope: AppCoroutineScope by inject()

    private val activated = MutableSharedFlow<Boolean>()
    private val activatedFlow: SharedFlow<Boolean> = activated

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    private val remoteConfigSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        // Fetches within 3600 seconds of the last successful one are served from cache instead of
        // the backend.
        minimumFetchIntervalInSeconds = 3600
    }

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        // Until an activation succeeds, the getters return these XML values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    // Reports whether the fetch-and-activate call succeeded.
    private fun onFetchComplete(task: Task<Boolean>) {
        // Emit suspends, so the plain listener needs this launch; with no replay, results emitted
        // while nothing collects are lost.
        coroutineScope.launch {
            if (task.isSuccessful) {
                activated.emit(true)
            } else {
                activated.emit(false)
            }
        }
    }

    private fun getLongValue(key: String): Long = remoteConfig.getLong(key)

    override fun getTimestamp(): Long = getLongValue("gamificationTimestamp")

    override suspend fun refresh() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(::onFetchComplete)
        } catch (e: Exception) {
            Timber.d("[fetchRemoteConfig] exception: ${e.message}")
            activated.emit(false)
        }
    }

    override fun getElapsedTime(): Long = getLongValue("mpjTimestamp")
}
