/*
 * Draws the footer shown after a confirmed booking: a divider, a heading, then two card buttons
 * side by side. The first card offers booking again with the same provider and shows that
 * provider's distinction. The second offers booking with a different provider and shows a location
 * marker. ConfirmationFooterLayout works out each card's text, icon content and callback, then
 * hands them to ConfirmedDetailsFooterCTA, which wraps them in a clickable Card. The two cards are
 * placed in a packed horizontal ConstraintLayout chain, with the second card stretched to the
 * height the layout allows.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.widgets.ProviderDistinctionLayout

/**
 * Footer shown after a booking is confirmed. provider may be null; both callbacks default to doing
 * nothing.
 */
@Composable
fun ConfirmationFooterLayout(modifier: Modifier = Modifier,
                             provider: ProviderUI?,
                             onPrimaryClick: () -> Unit = {},
                             onSecondaryClick: () -> Unit = {}) {
    // This top padding adds to the divider's own top padding, so the line sits spacing16D +
    // spacing24D below the footer's top edge.
    Column(
        modifier = modifier.padding(top = getDimens().spacing16D) ) {

        // The divider is inset only spacing8D, so it runs wider than the heading and cards, which
        // are inset spacing24D.
        HorizontalDivider(
            thickness = getDimens().spacing1D,
            color = colorResource(id = R.color.separator_gray),
            modifier = Modifier
                .padding(top = getDimens().spacing24D)
                .padding(horizontal = getDimens().spacing8D)
        )

        // The Column keeps its default start alignment and this Text has no width modifier. So the
        // heading starts at the spacing24D inset, and TextAlign.Center only changes where lines
        // sit when the title wraps.
        Text(stringResource(id = R.string.suggested_next_steps),
            textAlign = TextAlign.Center,
            style = GalmeroTypography.titleMedium.copy(
                color = GalmeroColorPalette.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em
            ),
            modifier = Modifier
                .padding(top = getDimens().spacing12D)
                .padding(horizontal = getDimens().spacing24D),
        )

        // No width modifier is set here, so the layout is sized by its two chained cards inside
        // the spacing24D horizontal inset.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = getDimens().spacing24D)
                .padding(horizontal = getDimens().spacing24D)
        ) {
            // The chain below orders these refs left to right: the same-provider card first, then
            // the different-provider card.
            val (bookAgainRef, bookDifferentRef) = createRefs()
            // Both CTAs sit side by side in one horizontal chain
            createHorizontalChain(bookAgainRef, bookDifferentRef, chainStyle = ChainStyle.Packed)

            // height(IntrinsicSize.Max) sizes this card to the largest height its content reports.
            // The string resource receives the provider name, or an empty string when provider is
            // null, so the label is still formatted.
            ConfirmedDetailsFooterCTA(
                modifier = Modifier
                    .padding(end = getDimens().spacing6D)
                    .height(IntrinsicSize.Max)
                    .constrainAs(bookAgainRef) {
                        // Both cards link their top to the parent top, so their top edges line up.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(bookDifferentRef.end)
                    },
                text = stringResource(id = R.string.book_again_same_provider, provider?.name ?: ""),
                onClick = onPrimaryClick,
                content = {
                    ProviderDistinctionLayout(imageDescription = provider?.name ?: "",
                        lockupAltText = provider?.imagePath,
                        distinction = provider?.distinction)
                },
            )
            // fillMaxHeight(1f) makes this card take the full height constraint the layout gives
            // it, instead of an intrinsic height like the first card.
            ConfirmedDetailsFooterCTA(
                modifier = Modifier
                    .padding(start = getDimens().spacing6D)
                    .fillMaxHeight(1f)
                    .constrainAs(bookDifferentRef) {
                        top.linkTo(parent.top)
                        // Linking start to the first card's end and end to the parent end closes
                        // the chain on the right side.
                        start.linkTo(bookAgainRef.end)
                        end.linkTo(parent.end)
                    },
                text = stringResource(id = R.string.book_with_diff_provider),
                onClick = onSecondaryClick,
                content = {
                    Image(painter = painterResource(id = R.drawable.ic_location),
                        contentDescription = "location_marker")
                },
            )
        }
    }
}

/**
 * Clickable grey card with an icon slot above a centred blue label. content defaults to the
 * location marker.
 */
@Composable
private fun ConfirmedDetailsFooterCTA(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    content: (@Composable () -> Unit)? = {
        Image(painter = painterResource(id = R.drawable.ic_location),
            contentDescription = "location_marker")
    },
) {
    // clickable comes after the caller's modifier, so padding passed in by the caller lies outside
    // the tappable area.
    Card(
        modifier = modifier
            .clickable { onClick() },
        shape = RoundedCornerShape(getDimens().spacing6D),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.background_gray)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = getDimens().elevationElevation0D
        )
    ) {
        // Arrangement.Center only shows when the card is taller than its content, for example when
        // fillMaxHeight stretches the second card; the icon and label are then centred vertically.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before size, so the Box takes spacing24D plus iconSize in height. The
            // icon stays an iconSize square centred in it.
            Box(
                modifier = Modifier
                    .padding(top = getDimens().spacing24D)
                    .size(getDimens().iconSize),
                contentAlignment = Alignment.Center
            ) {
                // content may be null; the Box keeps its fixed icon size anyway, so a card without
                // an icon still puts its label at the same offset.
                content?.invoke()
            }
            // fillMaxWidth(0.5f) comes before the padding, so the padding eats into that half
            // width. With a 320dp width constraint the label box is 160dp, and the text gets 160dp
            // less twice spacing24D. Longer labels wrap inside that width.
            Text(text,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(getDimens().spacing24D),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.clickable_links_blue),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.01.em
                )
            )
        }
    }
}
