/*
 * Renders one featured provider as a home-screen card, plus a centered message for when there are
 * no featured providers. The card's upper row shows the provider's identity, distinction, rating,
 * first location and an optional virtual-visit badge, and tapping it sends
 * FeaturedProviderClicked. An optional footer below it holds the appointment action, which picks
 * MyChart scheduling over online scheduling. Neither composable keeps state: everything comes from
 * the FeaturedProvider and the boolean flags, and every user action leaves through the single
 * onUiEvent callback.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getColors
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.toDistinctionUI
import org.galmero.physicianfinder.compose.widgets.AddressLayout
import org.galmero.physicianfinder.compose.widgets.ProviderDistinctionAffiliate
import org.galmero.physicianfinder.compose.widgets.ProviderDistinctionLayout
import org.galmero.physicianfinder.compose.widgets.ProviderRatingCard
import org.galmero.physicianfinder.compose.widgets.VirtualVisitsBadge
import org.galmero.physicianfinder.data.model.FeaturedProvider

/**
 * Draws a fixed-width card for one provider. With the defaults it renders an empty
 * FeaturedProvider, shows the appointment footer, hides the virtual badge and ignores all events.
 */
@Composable
fun FeaturedProviderCard(
    modifier: Modifier = Modifier,
    provider: FeaturedProvider = FeaturedProvider(),
    showVirtualBadge: Boolean = false,
    showAppointmentButton: Boolean = true,
    isMyChartPatient: Boolean = false,
    onUiEvent: (HomeUiEvent) -> Unit = {}
) {

    // Top spacing of 5 dp shared by the rows stacked in the text column, so they all stay evenly
    // spaced.
    val cardPadding = 5.dp
    // Greyed out when the provider can't be booked online or through MyChart
    val appointmentColor = if (provider.enableOnlineScheduling.not() && provider.enableMyChartScheduling.not())
        // The same tint colors both the appointment icon and its label, so the whole footer looks
        // disabled together. The footer stays clickable, but when both scheduling flags are false
        // its click handler sends no event.
        colorResource(R.color.secondary_gray).copy(alpha = 0.25f)
    else colorResource(R.color.clickable_links_blue)

    val subTitleStyle = GalmeroTypography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontFamily = GalmeroTypography.fontFamily
    )
    // Only the first location is shown. A null or empty list gives a null location, and each
    // AddressLayout line then falls back to an empty string.
    val location = provider.physicianLocations?.firstOrNull()
    // The address lines use this style, and the location title uses a bold copy of it, so both
    // stay in step when it changes.
    val addressStyle = GalmeroTypography.bodyMedium.copy(
        color = GalmeroColorPalette.addressText,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 22.4.sp
    )

    // Because background comes before padding in the chain, the vertical padding band is painted
    // with the screen background, while the card's tile color fills only the area inside it.
    Card(
        modifier = modifier
            .width(getDimens().featuredCardWidth)
            .background(getColors().background)
            .padding(vertical = getDimens().cardVerticalPadding),
        shape = RoundedCornerShape(getDimens().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.tile_background_light)),
        elevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation)
    ) {
        Column {
            // Only this upper row raises FeaturedProviderClicked. The footer has its own click
            // handler, so tapping the appointment action never opens the provider details.
            Row(
                modifier = Modifier
                    .clickable {
                        onUiEvent(HomeUiEvent.FeaturedProviderClicked(provider))
                    }
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(getDimens().contentPadding)
            ) {
                // Always draws with the swoosh. A null distinction is passed through as null
                // rather than being replaced with a default.
                ProviderDistinctionLayout(
                    imageDescription = provider.name,
                    lockupAltText = provider.imagePath,
                    distinction = provider.distinction?.toDistinctionUI(),
                    showSwoosh = true
                )

                Column(modifier = Modifier.padding(start = getDimens().textStartPadding)) {
                    Text(
                        text = provider.name,
                        style = GalmeroTypography.bodyLarge.copy(
                            color = GalmeroColorPalette.textPrimary,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GalmeroTypography.fontFamily,
                            lineHeight = 19.2.sp
                        )
                    )
                    Text(
                        text = provider.specialty,
                        modifier = Modifier.padding(top = 2.dp),
                        style = subTitleStyle
                    )

                    // The distinction is mapped again here on its own, so the image and the
                    // affiliate line each get their own converted copy.
                    ProviderDistinctionAffiliate(
                        modifier = Modifier.padding(top = cardPadding),
                        ui = provider.distinction?.toDistinctionUI()
                    )

                    ProviderRatingCard(
                        modifier = Modifier.padding(top = cardPadding),
                        rating = provider.rating,
                        reviews = provider.reviewsCount
                    )

                    // The phone number is passed as the third address line, and all the lines
                    // together are limited to 4.
                    AddressLayout(
                        modifier = Modifier.padding(vertical = getDimens().contentPadding),
                        maxLines = 4,
                        title = location?.name ?: "",
                        line1 = location?.address ?: "",
                        line2 = location?.address2 ?: "",
                        line3 = location?.phone ?: "",
                        titleStyle = addressStyle.copy(fontWeight = FontWeight.Bold),
                        addressStyle = addressStyle
                    )

                    // The badge appears only when the provider allows virtual visits and the
                    // caller also asks for it. Either flag being false hides it.
                    if (provider.allowVirtualVisits && showVirtualBadge) {
                        Column(
                            modifier = Modifier.padding(top = cardPadding)
                        ) {
                            VirtualVisitsBadge()
                        }
                    }
                }
            }

            // In a Column, a weight of 1f takes up any spare height. When the card is taller than
            // its content, this pushes the footer to the bottom, so footers line up across cards
            // of the same height.
            Spacer(modifier = Modifier.weight(1f))

            // Being a MyChart patient forces the footer on. For example, showAppointmentButton =
            // false with isMyChartPatient = true still shows it, labelled with book_mychart_appt.
            val showButton = showAppointmentButton || isMyChartPatient
            // The label depends on the patient flag, but the action taken at the click depends on
            // the provider's scheduling flags. So a MyChart label can lead to the
            // online-appointment event when the provider has only online scheduling enabled.
            val buttonText = if (isMyChartPatient) R.string.book_mychart_appt else R.string.book_appt

            if (showButton) {
                // The Box stacks the divider over the clickable row. The divider sits at the top
                // edge, and the row fills the fixed button height.
                Box(modifier = Modifier.height(getDimens().buttonHeight)) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = getDimens().contentPadding,
                            end = getDimens().contentPadding
                        ),
                        thickness = getDimens().dividerThickness,
                        color = GalmeroColorPalette.divider
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // MyChart takes precedence: a provider with both kinds of
                                // scheduling enabled sends only ProviderMyChartAppointmentClicked.
                                if (provider.enableMyChartScheduling) {
                                    onUiEvent(HomeUiEvent.ProviderMyChartAppointmentClicked(provider))
                                } else if (provider.enableOnlineScheduling) {
                                    onUiEvent(HomeUiEvent.ProviderAppointmentClicked(provider))
                                }

                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon carries an empty description, so accessibility services rely on
                        // the label's own semantics instead.
                        Image(
                            painter = painterResource(R.drawable.ic_book_apt),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(appointmentColor)
                        )
                        // Built with the provider's name so that screen readers announce which
                        // provider the booking is for, not just the generic button text.
                        val appointmentDescription = stringResource(
                            R.string.book_appt_content_description,
                            provider.name
                        )
                        Text(
                            text = stringResource(buttonText),
                            style = GalmeroTypography.bodyMedium.copy(
                                color = appointmentColor,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GalmeroTypography.fontFamily,
                                letterSpacing = 0.01.sp
                            ),
                            modifier = Modifier
                                .padding(start = getDimens().contentPadding)
                                .semantics {
                                    // Replaces the visible label text with the name-specific
                                    // description in the semantics tree.
                                    contentDescription = appointmentDescription
                                }
                        )
                    }
                }
            }
        }
    }

}

/**
 * Shown in place of featured cards when there are none. It fills all the space its parent gives it
 * and centers a single message there.
 */
@Composable
fun FeaturedProviderCardEmptyState() {
    Box(
        modifier = Modifier
            .background(getColors().background)
            .padding(vertical = getDimens().emptyStateVerticalPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.featured_providers_empty_state),
            fontFamily = GalmeroTypography.fontFamily
        )
    }
}
