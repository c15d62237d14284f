package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.util.IconResource
import org.galmero.physicianfinder.compose.widgets.AppCheckBox

/**
 * Renders one row of the debug feature-flag list: the header when showHeader is true, otherwise
 * the flag item. If showHeader is false and item is null, nothing is drawn.
 */
@Composable
fun FeatureFlagItemLayout(
    modifier: Modifier = Modifier,
    item: DebugFeatureFlagItem? = null,
    onClick: () -> Unit = {},
    showHeader: Boolean = false
) {
    // The header takes precedence, so any item passed along with showHeader = true is ignored.
    if (showHeader) {
        // onClick reaches only the header. Flag rows report toggles through item.listener instead.
        FeatureFlagHeaderItem(modifier = modifier, onClick)
    } else if (item != null) {
        FeatureFlagItem(item, modifier)
    }
}

/**
 * Draws the icon and title on the left and the enable checkbox on the right. The description and a
 * divider sit below them.
 */
@Composable
private fun FeatureFlagItem(item: DebugFeatureFlagItem, modifier: Modifier = Modifier) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().padding)
                .defaultMinSize(minHeight = getDimens().rowMinHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner row is capped at 65% of the width, so long titles wrap instead of pushing
            // the checkbox off screen.
            Row(
                modifier = Modifier.fillMaxWidth(0.65f).padding(horizontal = getDimens().paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = iconFor(item.name).painter(),
                    contentDescription = "",
                    tint = GalmeroColorPalette.purpleLight,
                    modifier = modifier.size(getDimens().iconSize).padding(end = getDimens().padding)
                )
                Text(
                    text = item.title,
                    modifier = modifier.padding(horizontal = getDimens().paddingMedium),
                    color = GalmeroColorPalette.white,
                    style = GalmeroTypography.bodyLarge.copy(fontWeight = FontWeight.b.e(), fontFamily = workSansFamily)
                )
            }
            // The checkbox holds no local state. It shows a new value only after the caller
            // supplies an item whose isActive has changed. The listener receives the requested
            // checked value.
            AppCheckBox(
                text = stringResource(id = R.string.debug_enable_option),
                checked = item.isActive,
                onCheckedChange = { item.listener(it) }
            )
        }
        Text(
            text = item.featureDescription,
            modifier = modifier.padding(horizontal = getDimens().paddingMedium),
            color = GalmeroColorPalette.white,
            style = GalmeroTypography.bodySmall.copy(fontWeight = FontWeight.b.e(), fontFamily = workSansFamily)
        )
        // The top padding keeps the divider clear of the description. The divider closes every
        // item, including the last one.
        Divider(
            modifier = Modifier.padding(top = getDimens().padding),
            thickness = getDimens().divider,
            color = colorResource(id = R.color.separator_gray)
        )
    }
}

// Maps a feature flag name to the icon shown next to it; unknown flags get a generic icon.
private fun iconFor(name: String): IconResource {
    // Matching ignores case, so every key below must be written in lowercase. "wayfinding" and
    // "goziowayfinding" deliberately share the same icon.
    return when (name.lowercase()) {
        "releasenotes" -> IconResource.fromImageVector(androidx.compose.material.icons.automirrored.filled.d.a(Icons.AutoMirrored.Filled))
        "profiledetailsv2" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.v.a(Icons.Filled))
        "biometrics" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.w.a(Icons.Filled))
        "prenatalcarespanishcontent" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.c0.a(Icons.Filled))
        "wayfinding" -> IconResource.fromImageVector(androidx.compose.material.icons.automirrored.filled.c.a(Icons.AutoMirrored.Filled))
        "leakcanary" -> IconResource.fromDrawable(R.drawable.ic_leak_canary)
        "bookingflowv2" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.f.a(Icons.Filled))
        "errormessaging" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.h0.a(Icons.Filled))
        "prenatalcare" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.e.a(Icons.Filled))
        "virtualcare" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.s0.a(Icons.Filled))
        "accountmanagement" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.f0.a(Icons.Filled))
        "usediscoveryapi" -> IconResource.fromImageVector(androidx.compose.material.icons.automirrored.filled.e.a(Icons.AutoMirrored.Filled))
        "idp" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.b.a(Icons.Filled))
        "connectedaccounts" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.m0.a(Icons.Filled))
        "bookingnewvsestablished" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.a.a(Icons.Filled))
        "goziowayfinding" -> IconResource.fromImageVector(androidx.compose.material.icons.automirrored.filled.c.a(Icons.AutoMirrored.Filled))
        "realage" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.r0.a(Icons.Filled))
        "mychart" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.g0.a(Icons.Filled))
        "nativebooking" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.p.a(Icons.Filled))
        "activedirectory" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.y0.a(Icons.Filled))
        "mychartsso" -> IconResource.fromImageVector(androidx.compose.material.icons.filled.z.a(Icons.Filled))
        else -> IconResource.fromImageVector(androidx.compose.material.icons.filled.x.a(Icons.Filled))
    }
}

/**
 * Only the icon is clickable, not the title text.
 */
@Composable
private fun FeatureFlagHeaderItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // This padding is applied after the caller's modifier, so it adds to any padding the caller
    // set.
    val customModifier = modifier
        .padding(top = getDimens().spacing, start = getDimens().padding)
    Row(
        modifier = customModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.debug_feature_flags_title),
            style = GalmeroTypography.titleMedium.copy(
                color = GalmeroColorPalette.purpleLight,
                fontWeight = FontWeight.b.b(),
                fontFamily = workSansFamily
            )
        )
        // Padding is applied after size, so it eats into the fixed spacing box and shrinks the
        // drawn glyph.
        Icon(
            imageVector = androidx.compose.material.icons.filled.y.a(Icons.Filled),
            contentDescription = "",
            tint = GalmeroColorPalette.purpleLight,
            modifier = Modifier
                .size(getDimens().spacing)
                .padding(start = getDimens().paddingSmall)
                .clickable { onClick() }
        )
    }
}
