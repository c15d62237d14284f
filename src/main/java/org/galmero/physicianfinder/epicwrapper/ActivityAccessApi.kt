/*
 * Declares two deep-link operations, checking a person's access and building the launch intent, so
 * callers depend on this interface rather than the library.
 */
package org.galmero.physicianfinder.epicwrapper

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPerson

interface ActivityAccessApi {
    fun checkAccess(
        deeplink: String,
        person: IWPPerson
    ): WPAPIAccessResult

    /**
     * The nullable result means callers must handle the case where no intent is returned.
     */
    fun makeIntentForActivity(deeplink: String, context: Context): Intent?
}
