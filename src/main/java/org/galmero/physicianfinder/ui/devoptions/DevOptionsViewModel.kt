/*
 * Holds the data for a developer options screen: the build's identity, the list of environment
 * configs and the current base URL, all exposed as LiveData. It also offers three actions: switch
 * environment, restart the process, or force a test crash. The identity values are read once, when
 * the view model is created. Picking an environment goes through the injected provider. Then
 * baseUrl is refreshed, and one-shot events clear the picker's focus and raise a toast.
 */
package org.galmero.physicianfinder.ui.devoptions

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import com.jakewharton.processphoenix.ProcessPhoenix
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.crashreporting.CrashReporter
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.ui.BaseViewModel

/**
 * Developer options: the build's identity, the environment switcher, a restart and a test crash.
 */
class DevOptionsViewModel : BaseViewModel() {
    private val environmentManager: EnvironmentProvider by inject()
    private val crashReporter: CrashReporter by inject()

    /**
     * Read once at construction, so later values are not seen until a new instance is created.
     */
    private val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)

    val appId: LiveData<String> = MutableLiveData(application.packageName)
    /**
     * A null versionName shows as an empty string.
     */
    val appVersionName: LiveData<String> = MutableLiveData(packageInfo.versionName.orEmpty())
    val appVersionCode: LiveData<String> = MutableLiveData(PackageInfoCompat.getLongVersionCode(packageInfo).toString())
    val buildIdentifier: LiveData<String> = MutableLiveData(buildConfig.getFlavor())
    val baseUrl = MutableLiveData(environmentManager.selectedConfig.baseUrl)
    val environmentNames: LiveData<List<String>> =
        MutableLiveData(environmentManager.configs().map { it.environmentType.shortName })

    /**
     * Gives -1 when the selected config equals no entry in configs().
     */
    val selectedEnvironmentIndex: Int
        get() = environmentManager.configs().indexOf(environmentManager.selectedConfig)

    /**
     * These are one-shot events, so a toast or focus clear is not delivered again to an observer
     * that subscribes later.
     */
    private val toastMessages = LiveEvent<String>()
    private val clearEnvironmentFocusEvents = LiveEvent<Unit>()

    fun toastMessage(): LiveData<String> = toastMessages

    fun clearEnvironmentFocusEvent(): LiveData<Unit> = clearEnvironmentFocusEvents

    /**
     * The new environment applies after a restart, which the toast asks for.
     */
    fun onEnvironmentSelected(position: Int) {
        // The position must index the configs() list that environmentNames was built from. An
        // out-of-range position throws.
        val config = environmentManager.configs()[position]
        environmentManager.setEnvironment(config.environmentType)
        // The URL is read back from the provider after the switch, not from config, so it shows
        // what the provider now holds.
        baseUrl.value = environmentManager.selectedConfig.baseUrl
        clearEnvironmentFocusEvents.value = Unit
        toastMessages.value = application.getString(R.string.debug_environment_changed, config.environmentType.shortName)
    }

    fun onEnvironmentDismiss() {
        clearEnvironmentFocusEvents.value = Unit
    }

    fun onRestartClick() {
        ProcessPhoenix.triggerRebirth(application)
    }

    fun onForceCrashClick() {
        crashReporter.crashForTesting()
    }
}
