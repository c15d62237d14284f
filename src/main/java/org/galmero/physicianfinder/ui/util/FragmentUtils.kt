/*
 * Fragment extension helpers. The three launch functions start a coroutine in the fragment's own
 * lifecycleScope; repeatOnLifecycle runs the block each time the lifecycle reaches the given
 * state, cancels it when the lifecycle drops below that state, and restarts it on return.
 * loadComposeScreenView builds a ComposeView that sets the window's bar icon appearance and hosts
 * content inside galmeroTheme.
 */
package org.galmero.physicianfinder.ui.util

import android.view.ViewGroup
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.resources.galmeroTheme

/**
 * With CREATED, the block runs from creation and is cancelled only when the fragment is destroyed.
 */
fun Fragment.launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED, block) }
}

fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }
}

fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}

fun Fragment.loadComposeScreenView(
    isAppearanceLightStatusBars: Boolean,
    isAppearanceLightNavigationBars: Boolean,
    composable: @Composable () -> Unit
): ComposeView {
    // If context is null, requireContext throws IllegalStateException.
    return ComposeView(context ?: requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The composition is disposed when the view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // These flags change the whole activity window and persist after this screen. They are
        // skipped when there is no activity.
        activity?.window?.apply {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isAppearanceLightStatusBars
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
        }

        setContent {
            galmeroTheme {
                // Disables the default click indication for the hosted content
                CompositionLocalProvider(
                    (LocalIndication as ProvidableCompositionLocal<Indication?>) provides null,
                    content = composable
                )
            }
        }
    }
}
