/*
 * Draws a Material 3 center-aligned top app bar with a styled title, a back-chevron navigation
 * button and a trailing clickable text link. The caller supplies colors, text and click callbacks,
 * and each one is passed straight into the bar's slots. The navigation icon tint defaults to the
 * title color. The link style falls back to the shared hyperlink span when none is given.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.ClickableLink

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarDefaults are experimental in
 * Material 3. Since navigationIconColor defaults to titleColor, setting only titleColor recolors
 * both the title and the chevron.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WayfindingAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color = GalmeroColorPalette.white,
    navigationIconColor: Color = titleColor,
    containerColor: Color = GalmeroColorPalette.peach,
    navigationContentDescription: String = "",
    onNavigationClick: () -> Unit = {},
    linkText: String = "",
    onLinkClick: () -> Unit = {},
    linkStyle: SpanStyle? = null
) {
    // The title copies body2 but fixes the size at 18sp, with a 21.6sp line height (1.2 × 18).
    // Only containerColor is overridden in colors, so every other bar color keeps the Material
    // default.
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = {
                Text(
                    text = title,
                    style = GalmeroTypography.typography().body2.copy(
                        color = titleColor,
                        fontSize = 18.sp,
                        fontFamily = GalmeroTypography.workSansFamily,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 21.6f.sp
                    )
                )
        },
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }) {
                // The chevron drawable is fixed, and callers can change only its tint and content
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.chevron_backward),
                    contentDescription = navigationContentDescription,
                    tint = navigationIconColor
                )
            }
        },
        actions = {
            val hyperLinkSpan = linkStyle ?: getHyperLinkSpanStyle()
            ClickableLink(
                modifier = Modifier
                    .padding(end = getDimens().endPadding),
                text = linkText,
                style = hyperLinkSpan,
                onClick = onLinkClick
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor
        )
    )
}
