/*
 * Forwards each event of the current lifecycle owner to a callback while this composable stays in
 * composition.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun LifecycleAwareComposable(
    onEvent: (Lifecycle.Event) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    // A single observer survives recompositions and reads the latest onEvent through updated
    // state, so it never needs re-registering.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            currentOnEvent.value(event)
        }
    }

    // If the owner changes, the observer moves from the old lifecycle to the new one.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
