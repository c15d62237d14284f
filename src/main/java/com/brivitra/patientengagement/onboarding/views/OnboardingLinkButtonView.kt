package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver

@Composable
fun linkButtonView(buttonText: String, action: () -> Unit) {
    // Passes null so the button gets only the type, text and click handler.
    linkButtonWithCustomizer(buttonText, action, onButtonViewCreated = null)
}

/**
 * A linked button
 *
 * @property [action] Function to be executed when the button is clicked
 * @property [buttonText] Text shown on the button
 * @property [onButtonViewCreated] A function to allow any additional customization of the button
 */
@Composable
fun linkButtonWithCustomizer(buttonText: String, action: () -> Unit, onButtonViewCreated: ((Context, CoreButton) ->  Unit)?) {
    // Remembered so the flag survives recomposition. The receiver writes it, and each change
    // re-runs the update block below.
    val isLoadingIncomplete = remember { mutableStateOf(false) }
    val stateReceiver = lazy {OnboardingLoadingIndicatorBroadcastReceiver(isLoadingIncomplete)}
    val intentFilter = lazy {OnboardingLoadingIndicatorBroadcastReceiver.getIntentFilter()}
    val context = LocalContext.current
    // Keep the loading receiver registered while this button is in the composition
    DisposableEffect(true) {
        // Keyed on a constant, so this runs once per composition lifetime. Register and unregister
        // both use the receiver captured on that first run, so the same instance is removed.
        BroadcastManager.registerLocalReceiver(context, stateReceiver.value, intentFilter.value)
        onDispose { BroadcastManager.unregisterReceiver(context, stateReceiver.value) }
    }

    AndroidView(factory = { ctx ->
        CoreButton(ctx).apply {
            setType(CoreButton.ButtonType.LINK)
            text = buttonText
            setOnClickListener () { action.invoke() }
            onButtonViewCreated?.invoke(ctx, this)
        }
    }, Modifier, update = {
        if (isLoadingIncomplete.value) {
            // Update runs after the factory creates the view and again whenever the loading flag
            // changes.
            it.startLoading("")
        } else {
            it.stopLoading()
        }
    })
}
