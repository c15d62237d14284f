/*
 * Lays out one result row with an address block on the start side, an optional bordered tile
 * pinned to the end, and a travel-info row underneath. ConstraintLayout ties the three together,
 * and the address fills whatever width the tile leaves. isExpanded decides which block carries the
 * vertical spacing: when expanded the address and tile are padded, and when collapsed only the
 * travel row is.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.widgets.AddressLayout

@Composable
fun TravelLocationLayout(
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    showImage: Boolean = true,
    isBold: Boolean = false,
    isHighlighted: Boolean = false,
    isExpanded: Boolean = true,
    tileTitle: String? = null,
    title: String? = null,
    subtitle: String? = null,
    detailOne: String? = null,
    addressLine: String? = null,
    tileSubtitle: String? = null,
    travelInfo: TravelInfoUi? = null,
    isOpen: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // locCityZipCountryRef places the tile's Box, not any address text, and ildRef places the
        // travel-info row.
        val (locNameRef, locCityZipCountryRef, ildRef) = createRefs()

        val itemSpacing = getDimens().itemSpacing

        AddressLayout(
            modifier = Modifier
                .conditional(isExpanded) {
                    padding(vertical = itemSpacing)
                }
                .padding(end = getDimens().itemSpacing)
                .constrainAs(locNameRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(locCityZipCountryRef.start)
                    // The width is the space between the parent's start and the tile's start. With
                    // a 360dp row and an 80dp tile, the address gets 280dp, end padding included.
                    // An empty Box leaves the address nearly the full row.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            // Only the address line is shown while collapsed
            title = if (isExpanded) {
                (if (showTitle) title else null) ?: ""
            } else "",
            line1 = if (isExpanded) subtitle ?: "" else "",
            line2 = if (isExpanded) detailOne ?: "" else "",
            line3 = addressLine ?: "",
            addressStyle = GalmeroTypography.body.copy(
                color = GalmeroColorPalette.lightGrey,
                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 25.6.sp
            )
        )

        Box(
            modifier = Modifier.constrainAs(locCityZipCountryRef) {
                // Top-aligned with the address. When expanded, both get the same itemSpacing top
                // padding, so the tile's border lines up with the first address line.
                top.linkTo(locNameRef.top)
                end.linkTo(parent.end)
            }
        ) {
            // With showImage false the Box stays empty, which widens the address.
            if (showImage) {
                val spaceBetween = getDimens().imageSpacing
                Tile(
                    modifier = Modifier
                        .conditional(isExpanded) {
                            padding(top = itemSpacing)
                        },
                    drawDesign = isHighlighted,
                    tileTitle = tileTitle,
                    tileSubtitle = tileSubtitle,
                    spaceBetween = spaceBetween,
                )
            }
        }

        val travelInfoSpacing = getDimens().travelInfoSpacing

        TravelInfoRow(
            modifier = Modifier
                .conditional(!isExpanded) {
                    // When collapsed, the address has no bottom padding, so this supplies the gap.
                    // When expanded, the gap comes from the address's own vertical padding
                    // instead.
                    padding(top = travelInfoSpacing)
                }
                .constrainAs(ildRef) {
                    start.linkTo(parent.start)
                    // Placed below the address only, and start-aligned with it.
                    top.linkTo(locNameRef.bottom)
                },
            ui = travelInfo
        )
    }
}

/**
 * The small tile at the end of a result row: its title over its subtitle, drawn in the accent
 * colour when highlighted. Nothing is drawn without a title or subtitle.
 */
@Composable
private fun Tile(
    modifier: Modifier = Modifier,
    drawDesign: Boolean,
    tileTitle: String?,
    tileSubtitle: String?,
    spaceBetween: Dp,
) {
    if (tileTitle == null && tileSubtitle == null) return
    // One colour serves the border and both texts, so highlighting recolours the whole tile.
    val color = if (drawDesign) GalmeroColorPalette.accent else GalmeroColorPalette.lightGrey
    Column(
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(getDimens().cornerRadius))
            .padding(spaceBetween),
        verticalArrangement = Arrangement.spacedBy(spaceBetween / 2),
    ) {
        tileTitle?.let { Text(it, style = GalmeroTypography.bodyMedium.copy(color = color, fontWeight = FontWeight.Bold)) }
        tileSubtitle?.let { Text(it, style = GalmeroTypography.bodySmall.copy(color = color)) }
    }
}
