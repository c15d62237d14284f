/*
 * Compose helpers: one swaps real content for a placeholder in inspection mode, the other wraps a
 * value in mutable Compose state.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import org.galmero.physicianfinder.compose.resources.getColors

/**
 * Outside inspection mode, or when showPlaceholder is false, content is composed and
 * previewContent is ignored.
 */
@Composable
fun InPreviewMode(
    backgroundColor: Color = getColors().background,
    showPlaceholder: Boolean = true,
    previewContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    when {
        LocalInspectionMode.current && showPlaceholder -> {
            // With no previewContent, an empty full-width Box painted in backgroundColor stands
            // in.
            previewContent?.invoke() ?: Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
            )
        }
        else -> content()
    }
}

/**
 * Wraps this value in a [mutableStateOf]
 */
fun <T> T.stateOf(): MutableState<T> = mutableStateOf(this)
