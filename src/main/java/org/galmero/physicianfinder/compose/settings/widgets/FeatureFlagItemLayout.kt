/*
 * Renders one entry of a debug feature-flag list: either a section header or a row for a single
 * flag. FeatureFlagItemLayout picks which of the two private composables to draw. A flag row shows
 * an icon chosen from the flag's name, its title, an enable checkbox, a description and a divider.
 * The checkbox shows the item's active state and passes each toggle to the item's own listener.
 * The header shows a title and an info icon wired to the caller's click handler.
 */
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
import org.galmero.physicianfinder.compose.widgets.GalmeroCheckBox
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.automirrored.filled.ManageSearch
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Info

/**
 * Entry point for list rows; the same call shape serves both headers and flag rows, so a list can
 * render every position through this one function.
 */
@Composable
fun FeatureFlagItemLayout(
    modifier: Modifier = Modifier,
    item: DebugFeatureFlagItem? = null,
    onClick: () -> Unit = {},
    showHeader: Boolean = false
) {
    // showHeader takes priority, so a header is drawn even when an item is also passed; with
    // showHeader false and a null item nothing is emitted at all.
    if (showHeader) {
        // onClick reaches only the header's info icon; flag rows never use it.
        FeatureFlagHeaderItem(modifier = modifier, onClick)
    } else if (item != null) {
        FeatureFlagItem(item, modifier)
    }
}

/**
 * Lays out one flag as a column: the main row, then the description text, then a divider.
 */
@Composable
private fun FeatureFlagItem(item: DebugFeatureFlagItem, modifier: Modifier = Modifier) {
    Column {
        // SpaceBetween pushes the inner icon-and-title row to the start and the checkbox to the
        // far end.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().padding)
                .defaultMinSize(minHeight = getDimens().rowMinHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Capping this row at 65% of the width leaves the remaining space for the checkbox, so
            // a long title cannot push it off screen.
            Row(
                modifier = Modifier.fillMaxWidth(0.65f).padding(horizontal = getDimens().paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's modifier is applied here and on both texts as well as on the outer
                // row, so anything it adds appears on each of those elements.
                Icon(
                    painter = iconFor(item.name).asPainterResource(),
                    contentDescription = "",
                    tint = GalmeroColorPalette.purpleLight,
                    modifier = modifier.size(getDimens().iconSize).padding(end = getDimens().padding)
                )
                Text(
                    text = item.title,
                    modifier = modifier.padding(horizontal = getDimens().paddingMedium),
                    color = GalmeroColorPalette.white,
                    style = GalmeroTypography.bodyLarge.copy(fontWeight = FontWeight.Light, fontFamily = workSansFamily)
                )
            }
            // The checkbox holds no state of its own: it shows item.isActive and hands the new
            // value to item.listener, so it only shows a change once the item is rebuilt with an
            // updated isActive.
            GalmeroCheckBox(
                text = stringResource(id = R.string.debug_enable_option),
                checked = item.isActive,
                onCheckedChange = { item.listener(it) }
            )
        }
        // The description sits under the whole row, outside the 65% limit, so it can use the full
        // width.
        Text(
            text = item.featureDescription,
            modifier = modifier.padding(horizontal = getDimens().paddingMedium),
            color = GalmeroColorPalette.white,
            style = GalmeroTypography.bodySmall.copy(fontWeight = FontWeight.Light, fontFamily = workSansFamily)
        )
        // Draws the separator between consecutive flag rows; its top padding keeps it clear of the
        // description.
        Divider(
            modifier = Modifier.padding(top = getDimens().padding),
            thickness = getDimens().divider,
            color = colorResource(id = R.color.separator_gray)
        )
    }
}

// Maps a feature flag name to the icon shown next to it; unknown flags get a generic icon.
private fun iconFor(name: String): IconResource {
    // The match ignores case, so a flag named "ReleaseNotes" or "RELEASENOTES" gets the Notes
    // icon. Both "wayfinding" and "goziowayfinding" share the walking icon. "leakcanary" is the
    // only entry that uses a drawable resource instead of a vector. Any name not listed, including
    // an empty one, falls back to the flag icon.
    return when (name.lowercase()) {
        "releasenotes" -> IconResource.fromImageVector(Icons.AutoMirrored.Filled.Notes)
        "profiledetailsv2" -> IconResource.fromImageVector(Icons.Filled.Person)
        "biometrics" -> IconResource.fromImageVector(Icons.Filled.Fingerprint)
        "prenatalcarespanishcontent" -> IconResource.fromImageVector(Icons.Filled.Translate)
        "wayfinding" -> IconResource.fromImageVector(Icons.AutoMirrored.Filled.DirectionsWalk)
        "leakcanary" -> IconResource.fromResId(R.drawable.ic_leak_canary)
        "bookingflowv2" -> IconResource.fromImageVector(Icons.Filled.CalendarMonth)
        "errormessaging" -> IconResource.fromImageVector(Icons.Filled.ErrorOutline)
        "prenatalcare" -> IconResource.fromImageVector(Icons.Filled.ChildCare)
        "virtualcare" -> IconResource.fromImageVector(Icons.Filled.Videocam)
        "accountmanagement" -> IconResource.fromImageVector(Icons.Filled.ManageAccounts)
        "usediscoveryapi" -> IconResource.fromImageVector(Icons.AutoMirrored.Filled.ManageSearch)
        "idp" -> IconResource.fromImageVector(Icons.Filled.Badge)
        "connectedaccounts" -> IconResource.fromImageVector(Icons.Filled.Link)
        "bookingnewvsestablished" -> IconResource.fromImageVector(Icons.Filled.AccountBox)
        "goziowayfinding" -> IconResource.fromImageVector(Icons.AutoMirrored.Filled.DirectionsWalk)
        "realage" -> IconResource.fromImageVector(Icons.Filled.MonitorHeart)
        "mychart" -> IconResource.fromImageVector(Icons.Filled.MedicalServices)
        "nativebooking" -> IconResource.fromImageVector(Icons.Filled.EventAvailable)
        "activedirectory" -> IconResource.fromImageVector(Icons.Filled.VerifiedUser)
        "mychartsso" -> IconResource.fromImageVector(Icons.Filled.Key)
        else -> IconResource.fromImageVector(Icons.Filled.Flag)
    }
}

/**
 * Section title for the flag list, with an info icon that runs the given onClick when tapped.
 */
@Composable
private fun FeatureFlagHeaderItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The top and start padding are added after the caller's modifier, so they stack on any
    // padding the caller already set.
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
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily
            )
        )
        // The icon is sized to the spacing dimension, and the start padding inside that box
        // shrinks the drawn glyph. Because clickable comes after the padding, the tap area covers
        // only the glyph area and excludes the padding.
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = "",
            tint = GalmeroColorPalette.purpleLight,
            modifier = Modifier
                .size(getDimens().spacing)
                .padding(start = getDimens().paddingSmall)
                .clickable { onClick() }
        )
    }
}
