package com.brivitra.patientengagement.core.session

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getAuthenticationApi
import com.brivitra.patientengagement.core.compose.PreviewTheme

/**
 * Object responsible to return the themes
 */
internal object PEThemeProvider {

    /**
     * Lookup order: current organization theme, then pre-login theme, then the application
     * default. Null only when all three are missing.
     */
    @JvmStatic
    fun getCurrentPETheme(): IPETheme? {
            var iPETheme: IPETheme? = ContextProvider.getThemeForCurrentOrganization()
            iPETheme?.let { return it }
            val authAPI: IAuthenticationComponentAPI? = getAuthenticationApi()
            val prelogin = authAPI?.currentPreLoginTheme
            iPETheme = prelogin
            iPETheme?.let { return it }
            val appAPI: IApplicationComponentAPI? = getApplicationApi()
            return appAPI?.defaultTheme
    }

    /**
     * Readable only inside composition.
     */
    private val isComposePreview: Boolean
        @Composable
        get() = LocalInspectionMode.current

    /**
     * Return the current theme being used
     * @return The theme retrieved
     */
    val currentTheme: IPETheme
        /**
         * Previews get PreviewTheme without component lookups. Elsewhere a null resolved theme
         * throws.
         */
        @Composable
        get() = when {
            //If the code is being run on compose preview, returns the preview theme
            isComposePreview -> PreviewTheme
            else -> getCurrentPETheme()!!
        }
}
