package com.brivitra.patientengagement.authentication

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme

/**
 * What the sign-in component needs from the application that hosts it: the organizations' legacy
 * (phonebook) themes, their cache form, and organization selection.
 */
interface IAuthenticationComponentHostingApplication {
    interface IThemeListener {
        fun onThemeFailed()

        fun onThemeLoaded(theme: IPETheme)
    }

    fun loadLegacyThemeForServer(phonebookEntry: IPEPhonebookEntry, useCache: Boolean, language: String, listener: IThemeListener)

    fun getLegacyCacheStringForTheme(theme: IPETheme): String?

    fun convertLegacyCacheStringToTheme(cacheString: String?): IPETheme?

    fun getOrgSelectionIntent(context: Context): Intent

    companion object {
        /** The registered application component, when it hosts the sign-in component. */
        @JvmStatic
        fun getInstance(): IAuthenticationComponentHostingApplication? =
            ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java) as? IAuthenticationComponentHostingApplication
    }
}
