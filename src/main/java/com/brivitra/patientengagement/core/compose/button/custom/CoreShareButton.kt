/*
 * Draws a pill-shaped share button: a share icon and a localized label inside the transparent
 * CoreViewButton. The caller's click handler and modifier are passed straight through, so layout
 * and action stay with the caller.
 */
package com.brivitra.patientengagement.core.compose.button.custom

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp

@Composable
fun CoreShareButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon tint comes from the theme's branded link color, matching the link font ramp used
    // for the label.
    val theme = PEThemeProvider.currentTheme

    CoreViewButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(percent = 50),
    ) {
        Icon(
            imageVector = Icons.Rounded.Share,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = theme.getBrandedColor(IPETheme.BrandedColor.LINK_COLOR)
        )
        MyChartText(
            text = stringResource(id = R.string.wp_file_view_share),
            fontRamp = FontRamp.Link,
        )
    }
}

@Preview
@Composable
private fun ShareButtonPreview() {
    // Uses a no-op click handler, since the preview only renders.
    CoreShareButton(
        onClick = {}
    )
}
