/*
 * Shows or hides a bypass-exemption button on three kinds of two-factor screens and handles its
 * tap. Each setup overload sets the button's visibility from the screen's information, then routes
 * clicks to the matching handler. That handler launches on the shared main-thread scope, passes
 * the screen's user context to TwoFactorHelper.checkExemption, and reports a success to the result
 * listener. The delivery-selection and host handlers wrap this in showLoading/hideLoading, but the
 * view handler does not.
 */
package com.brivitra.patientengagement.authentication.fragments

import android.content.Context
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.authentication.utilities.TwoFactorHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

object ExemptionButtonBinder {
    // Main-thread scope tied to the process lifecycle; one failed request does not cancel the others.
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob(
            ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job
        )
    )

    fun setupExemptionButton(fragment: TwoFactorDeliverySelectionFragment, context: Context) {
        // The button is VISIBLE only when the flag is exactly true; a null information() or a null
        // or false flag gives GONE.
        fragment.exemptionButton().visibility = when (fragment.information()?.allowBypassExemption) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        fragment.exemptionButton().setOnClickListener { onExemptionButtonClick(fragment, context, it) }
    }
    private fun onExemptionButtonClick(fragment: TwoFactorDeliverySelectionFragment, context: Context, view: View) {
        // Called before launch, so the loading state appears right away rather than after the
        // coroutine is dispatched.
        fragment.showLoading()
        scope.launch {
            try {
                // A null user context ends the coroutine early without calling checkExemption, but
                // the finally block still runs and hides loading.
                val userContext = fragment.userContext() ?: return@launch
                val exemptionSuccess = TwoFactorHelper.checkExemption(context, userContext, fragment.exemptionButton())
                if (exemptionSuccess) {
                    // Only a true result reaches the listener, as (true, false); a false result
                    // reports nothing and only clears loading.
                    fragment.resultListener()?.onExemptionResult(true, false)
                }
            } finally {
                // Runs on return, success or exception, so loading never stays shown after the
                // request ends.
                fragment.hideLoading()
            }
        }
    }
    fun setupExemptionButton(fragment: TwoFactorExemptionHost, context: Context) {
        fragment.exemptionButton().visibility = when (fragment.information()?.allowBypassExemption) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        fragment.exemptionButton().setOnClickListener { onExemptionButtonClick(fragment, context, it) }
    }
    
    private fun onExemptionButtonClick(fragment: TwoFactorExemptionHost, context: Context, view: View) {
        fragment.showLoading()
        scope.launch {
            try {
                val userContext = fragment.userContext() ?: return@launch
                val exemptionSuccess = TwoFactorHelper.checkExemption(context, userContext, fragment.exemptionButton())
                if (exemptionSuccess) {
                    fragment.resultListener()?.onExemptionResult(true, false)
                }
            } finally {
                fragment.hideLoading()
            }
        }
    }

    fun setupExemptionButton(fragment: TwoFactorExemptionView, context: Context) {
        fragment.exemptionButton().visibility = when (fragment.information()?.allowBypassExemption) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        fragment.exemptionButton().setOnClickListener { onExemptionButtonClick(fragment, context, it) }
    }

    /**
     * Unlike the other two handlers, this one changes no loading state around the request.
     */
    private fun onExemptionButtonClick(fragment: TwoFactorExemptionView, context: Context, view: View) {
        scope.launch {
            val userContext = fragment.userContext() ?: return@launch
            val exemptionSuccess = TwoFactorHelper.checkExemption(context, userContext, fragment.exemptionButton())
            if (exemptionSuccess) {
                fragment.resultListener()?.onExemptionResult(true, false)
            }
        }
    }
}
