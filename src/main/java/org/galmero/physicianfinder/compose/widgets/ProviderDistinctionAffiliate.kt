/*
 * Shows an affiliate badge next to a provider's affiliate label, or nothing at all when there is
 * no label. The composable filters the optional DistinctionUI down to one with a non-empty
 * affiliateLabel. It then lays out an icon and the label in a vertically centred row. The row's
 * semantics carry the label as its content description.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI

/**
 * A null ui, or one whose affiliateLabel is null or empty, emits no UI; color tints only the label
 * text, not the icon.
 */
@Composable
fun ProviderDistinctionAffiliate(
    modifier: Modifier = Modifier,
    color: Color = GalmeroColorPalette.lightGrey,
    ui: DistinctionUI? = null,
) {
    // Nothing is shown unless the distinction has an affiliate label
    ui?.takeIf { !it.affiliateLabel.isNullOrEmpty() }?.let { nnUI ->
        Row(
            modifier =
                modifier.semantics(mergeDescendants = false) {
                    // The row neither merges its children's semantics nor forms a traversal group,
                    // but it still announces the label through its own content description.
                    this.isTraversalGroup = false
                    this.contentDescription = nnUI.affiliateLabel ?: ""
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is sized as a square from the shared iconSize dimension, and its own
            // description is left empty.
            Image(
                painterResource(R.drawable.ic_affiliate_badge),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(
                            width = getDimens().iconSize,
                            height = getDimens().iconSize,
                        ).align(Alignment.CenterVertically),
            )

            val text = nnUI.affiliateLabel ?: stringResource(R.string.provider_distinction_affiliate_text)
            // The body text style is restyled with the caller's color, medium weight and a 19.6sp
            // line height, and itemSpacing pads it away from the icon.
            Text(
                text = text,
                modifier =
                    Modifier.padding(
                        start = getDimens().itemSpacing,
                    ),
                style =
                    GalmeroTypography.bodyText.copy(
                        color = color,
                        fontWeight = FontWeight.Medium,
                        fontFamily = GalmeroTypography.workSansFamily,
                        lineHeight = 19.6.sp,
                    ),
            )
        }
    }
}
