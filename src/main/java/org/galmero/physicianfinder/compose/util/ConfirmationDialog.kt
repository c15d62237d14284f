/*
 * Builds the body of a confirmation dialog as one centred column and adds each optional part only
 * when its argument is given. The parts appear in a fixed order: image, title, text message,
 * composable message, confirm button, then cancel button. The buttons only call onConfirm and
 * onCancel, which default to doing nothing, so closing the dialog is the caller's job.
 */
package org.galmero.physicianfinder.compose.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.GalmeroButton

/**
 * A dialog body: optional image, title, message (text or composable), a confirm button and, when
 * negativeText is given, a cancel button.
 */
@Composable
fun ConfirmationDialog(
    @StringRes title: Int? = null,
    @StringRes content: Int? = null,
    @DrawableRes image: Int? = null,
    @StringRes positiveText: Int = R.string.ok,
    @StringRes negativeText: Int? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    backGroundTint: Color = GalmeroColorPalette.white,
    messageContent: (@Composable () -> Unit)? = null,
) {
    // spacedBy puts itemSpacing only between children that are present, so a skipped part leaves
    // no gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backGroundTint)
            .padding(getDimens().contentPadding),
        verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so accessibility services do
        // not read it.
        image?.let { Image(painter = painterResource(it), contentDescription = null) }
        title?.let { Text(text = stringResource(it), style = GalmeroTypography.titleMedium) }
        content?.let { Text(text = stringResource(it), style = GalmeroTypography.bodyMedium) }
        // content and messageContent are independent; when both are given, the text comes first
        // and the composable after it.
        messageContent?.invoke()
        GalmeroButton(modifier = Modifier.fillMaxWidth(), enabled = true, labelRes = positiveText, onClick = onConfirm)
        // The cancel button is drawn outlined and only when negativeText is set, so without
        // negativeText onCancel is never called.
        negativeText?.let {
            GalmeroButton(modifier = Modifier.fillMaxWidth(), enabled = true, labelRes = it, isOutlined = true, onClick = onCancel)
        }
    }
}
