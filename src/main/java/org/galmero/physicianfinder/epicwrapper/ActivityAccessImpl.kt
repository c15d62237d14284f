/*
 * Implements ActivityAccessApi by passing each argument unchanged to the static WPAPIActivity
 * methods, adding no checks, conversion or state of its own.
 */
package org.galmero.physicianfinder.epicwrapper

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPerson

/**
 * Holds no state, so one instance can serve any number of callers.
 */
class ActivityAccessImpl : ActivityAccessApi {

    override fun checkAccess(deeplink: String, person: IWPPerson) : WPAPIAccessResult =
        WPAPIActivity.accessResultForActivity(deeplink, person)

    override fun makeIntentForActivity(deeplink: String, context: Context) : Intent? =
        WPAPIActivity.makeIntentForActivity(deeplink, context)
}
