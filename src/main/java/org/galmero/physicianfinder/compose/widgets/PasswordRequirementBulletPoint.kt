/*
 * Draws one row of a password-requirement list, pushed to the end edge with fillMaxWidth and
 * Arrangement.End. The row holds a BulletPointItem built from a string resource, followed by a
 * check icon. The icon fades in or out as the caller changes `visible`. Both fades take the same
 * duration.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * `color` tints only the check icon and is not passed to the bullet item. `durationMillis` applies
 * to both the fade-in and the fade-out, so the default of 500 gives half a second each way.
 */
@Composable
fun PasswordRequirementBulletPoint(
    modifier: Modifier = Modifier,
    color: Color = GalmeroColorPalette.greenTint,
    visible: Boolean = false,
    durationMillis: Int = 500,
    @StringRes labelRes: Int = R.string.empty_description,
    label: String = "",
) {
    Row(
        modifier = modifier.padding(getDimens().bulletRowPadding).fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.End,
    ) {
        // The bullet item receives only labelRes, and its minimum height comes from the shared
        // dimension set.
        BulletPointItem(
            modifier = Modifier.heightIn(min = getDimens().bulletTextMinHeight),
            descriptionRes = labelRes,
        )
        // AnimatedVisibility plays the fade whenever `visible` flips. The icon starts hidden by
        // default, and it is not shown once its exit animation has finished.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(durationMillis = durationMillis)),
            exit = fadeOut(animationSpec = tween(durationMillis = durationMillis)),
        ) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = color)
        }
    }
}
