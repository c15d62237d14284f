/*
 * Mirrors a boolean broadcast extra into a Compose MutableState, so UI that reads that state can
 * show or hide a loading icon. The receiver is registered with the filter from getIntentFilter,
 * which matches only the toggle action. Each received intent then overwrites the state.
 */
package com.brivitra.patientengagement.onboarding.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.runtime.MutableState

import com.brivitra.patientengagement.core.utilities.broadcast.intentFilterOf

internal class OnboardingLoadingIndicatorBroadcastReceiver(private val showLoadingIcon: MutableState<Boolean>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent is missing or has no extra, the state is set to false, so a bare toggle
        // action hides the icon instead of flipping it.
        showLoadingIcon.value = intent?.getBooleanExtra(EXTRA_LOADING_INDICATOR_STATE, false) ?: false
    }

    companion object {
        private const val ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR =
            "com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver#ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR"
        /**
         * Public so senders can put the true or false value under this key.
         */
        const val EXTRA_LOADING_INDICATOR_STATE =
            "OnboardingLoadingIndicatorBroadcastReceiver#EXTRA_LOADING_INDICATOR_STATE"

        /**
         * Creates the intent filter to be used to create a [OnboardingLoadingIndicatorBroadcastReceiver].
         *
         * @return An intent filter with the proper tokens for a [OnboardingLoadingIndicatorBroadcastReceiver].
         * @see [OnboardingLoadingIndicatorBroadcastReceiver].
         */
        fun getIntentFilter(): IntentFilter = intentFilterOf(ACTION_TOGGLE_ONBOARDING_LOADING_INDICATOR)
    }
}
