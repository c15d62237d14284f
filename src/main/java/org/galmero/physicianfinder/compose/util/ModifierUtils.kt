package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJUIPadding
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import androidx.compose.foundation.layout.fillMaxSize

/** Applies [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/** Applies [ifTrue] when [condition] holds, else [ifFalse]. */
fun Modifier.conditionalIfElse(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
): Modifier = then(if (condition) ifTrue(Modifier) else ifFalse(Modifier))

/** Pads by the content's padding in px-free dp units; a missing side (or padding) adds none. */
fun Modifier.applyPadding(padding: MPJUIPadding? = null): Modifier =
    if (padding == null) this else padding(
        start = (padding.start ?: 0).dp,
        top = (padding.top ?: 0).dp,
        end = (padding.end ?: 0).dp,
        bottom = (padding.bottom ?: 0).dp,
    )

fun Modifier.applySystemNavBarPadding(): Modifier = navigationBarsPadding()

fun Modifier.applySystemStatusBarPadding(): Modifier = statusBarsPadding()

/** Parses "#RRGGBB" / "#AARRGGBB" (or the colour names android.graphics.Color knows); null when it can't. */
fun Color.Companion.parseColorOrNull(textString: String): Color? =
    runCatching { Color(android.graphics.Color.parseColor(textString.trim())) }.getOrNull()

@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

/** Shows [content] with the loading indicator over it while [isLoading] is true. */
@Composable
fun toggleLoadingComposable(isLoading: State<Boolean>, content: @Composable () -> Unit = {}) {
    Box {
        content()
        if (isLoading.value) GalmeroLoadingIndicator()
    }
}

/** Where a map centres with no location to show: LatLng(0.0, 0.0), as elsewhere in the app. */
fun defaultLatLng(): com.google.android.gms.maps.model.LatLng = com.google.android.gms.maps.model.LatLng(0.0, 0.0)

/** Converts with the display's density, as DensityUtils does without a context. */
fun dpToPx(dp: Dp): Float = dp.value * android.content.res.Resources.getSystem().displayMetrics.density

/** What every toolbar row gets: room for the status bar above it. */
fun Modifier.applyCommonModifiers(): Modifier = statusBarsPadding()

/** Full opacity for an enabled control, the Material disabled alpha otherwise. */
fun enabledAlpha(enabled: Boolean): Float = if (enabled) 1f else 0.38f

/** A screen's outermost container: it takes the whole screen. */
fun Modifier.screenRoot(): Modifier = fillMaxSize()

/** A tap on this area (outside any field that takes it) clears the focus, so the keyboard closes. */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
}
