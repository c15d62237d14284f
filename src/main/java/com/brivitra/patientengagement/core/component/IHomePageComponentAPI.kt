package com.brivitra.patientengagement.core.component

import android.content.Context

/**
 * The homepage component: its menu and item feed, rebuilt when what they show changes.
 */
interface IHomePageComponentAPI : IComponentAPI {
    fun notifyReloadMenu(context: Context)

    fun notifyFeedInvalidated(context: Context)
}
