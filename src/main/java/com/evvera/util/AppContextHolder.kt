/*
 * Keeps one shared application Context, which setAppContext must store before any getAppContext
 * call or that call throws.
 */
package com.evvera.util

import android.content.Context

object AppContextHolder {
    private var appContext: Context? = null

    fun getAppContext(): Context {
        return appContext ?: throw IllegalStateException("NewModuleInitializer is not initialized. Call initialize() first.")
    }

    fun setAppContext(context: Context) {
        // Stores the application context rather than the caller's own context.
        appContext = context.applicationContext
    }
}
