/*
 * Base activity that swaps in a locale-aware base context and styles the system bars before the
 * normal creation steps run. attachBaseContext keeps the unwrapped context in originalBaseContext
 * and asks the application component for a wrapped one. It falls back to the given context when
 * that component or its result is missing.
 */
package com.brivitra.patientengagement.core.general

import android.content.Context
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils

open class CoreActivity : AppCompatActivity() {
    var originalBaseContext: Context? = null

    /**
     * overrides attachBaseContext so that the locale-aware context is used before any resources are loaded
     */
    override fun attachBaseContext(newBase: Context?) {
        originalBaseContext = newBase
        val applicationApi: IApplicationComponentAPI? = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
        // A null newBase stays null and is passed to super unchanged; otherwise the wrapped
        // context is used, or newBase itself when no wrapper comes back.
        val wrappedContext: Context? = newBase?.let { applicationApi?.getCurrentLocaleAwareContext(it) ?: newBase }
        super.attachBaseContext(wrappedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge setup and bar theming both run before super.onCreate in this order.
        if (SystemBarsUtils.isEdgeToEdgeEnabled()) {
            enableEdgeToEdge()
        }
        SystemBarsUtils.applyThemeToSystemBars(
            this, PEThemeProvider.getCurrentPETheme())
        super.onCreate(savedInstanceState)
    }
}
