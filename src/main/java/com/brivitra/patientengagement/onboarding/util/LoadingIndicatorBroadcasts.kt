package com.brivitra.patientengagement.onboarding.util

import android.content.Context
import android.content.Intent

import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver

internal object LoadingIndicatorBroadcasts {
    /**
     * Copy of the receiver's private action constant; both strings must stay identical for the
     * receiver's filter to match.
     */
    private const val ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR =
        "com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver#ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR"

    /**
     * Sends a broadcast to toggle the loading indicator
     *
     * @param context: the context to emit the broadcast
     */
    fun toggleLoadingIndicator(context: Context) {
        // No state extra is attached here, and the receiver reads a missing extra as false.
        BroadcastManager.sendLocalBroadcast(context, ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR)
    }

    /**
     * Sends a broadcast to show the loading indicator
     *
     * @param context: the context to emit the broadcast
     */
    fun showLoadingIndicator(context: Context) {
        val intent = Intent(ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR)
        intent.putExtra(OnboardingLoadingIndicatorBroadcastReceiver.EXTRA_LOADING_INDICATOR_STATE, true)
        BroadcastManager.sendLocalBroadcast(context, intent)
    }
}
