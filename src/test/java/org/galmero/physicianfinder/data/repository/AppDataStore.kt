package org.galmero.physicianfinder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider

/**
 * The app's DataStore (PlainPreferenceStore.kt's `preferencesDataStore` delegate) is a static that lives as
 * long as the process, but under Robolectric a process is one test. An edit runs its transform in the
 * caller's context while holding the store's lock; a view model's edit still waiting for the main looper
 * when its test ends is dropped with the looper's queue, and holds that lock for every later test.
 */
object AppDataStore {
    private var test: Application? = null

    /**
     * As a new process: the next use creates the store afresh, in the test's own files; once a test
     * (its application), since two stores on one file fail.
     */
    fun forget() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (app === test) return
        test = app
        val delegate = Class.forName("org.galmero.physicianfinder.data.repository.PlainPreferenceStoreKt")
            .getDeclaredField("appDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
