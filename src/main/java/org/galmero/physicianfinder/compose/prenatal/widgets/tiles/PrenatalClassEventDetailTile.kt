/*
 * Shows one prenatal class as a card with its start date, time range, location section and a
 * registration phone row, all read from the given PrenatalClassUI. When a PagerState is passed,
 * the card shrinks the further its page is from the pager's scroll position. User actions leave
 * only through onEvent: the location section gets the callback directly, and the phone row sends
 * PhoneClicked.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.tiles

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.lerp

import com.fullstory.compose.fsTag

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.DateTimeRow
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.LocaleRowSection
import org.galmero.physicianfinder.compose.prenatal.widgets.rows.RegistrationRow
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.util.pageOffset

/**
 * Without a pagerState the card never scales, so it can also be used outside a pager; page must
 * then be the index this card occupies.
 */
@Composable
fun PrenatalClassEventDetailTile(
    modifier: Modifier = Modifier,
    pagerState : PagerState? = null,
    page : Int = 0,
    currentClass: PrenatalClassUI,
    onEvent: (ClassesUiEvent) -> Unit = {},
) {
    val shape = RoundedCornerShape(getDimens().mediumSpacing)
    val cardColors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.cardBackground)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation)
    val border = BorderStroke(getDimens().borderWidth, GalmeroColorPalette.border)

    // Pages further from the current one are scaled down towards 80 %.
    val modifierCard = modifier.fillMaxWidth()
        .graphicsLayer {
            // The state is read inside the layer lambda, so scrolling updates the scale in the
            // layer phase rather than recomposing the card.
            pagerState?.let {
                val pageOffset = it.pageOffset(page = page)
                // The offset is clamped to 0..1 before it is turned into a fraction. An offset of
                // 0.25 gives a fraction of 0.75 and a scale of 0.95. An offset of 1 or more gives
                // 0.8, and a negative offset is clamped to 0, giving full size.
                lerp(
                    start = 0.80f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                ).also { scale ->
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    Card(
        modifier = modifierCard,
        shape = shape,
        colors = cardColors,
        elevation = cardElevation,
        border = border,
    ) {
        Column(
            Modifier.padding(getDimens().cardPadding),
            verticalArrangement = Arrangement.spacedBy(getDimens().mediumSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // This is resolved here because stringResource is composable and cannot be called
            // inside the click lambda, which captures it.
            val phoneNumber = stringResource(id = R.string.prenatal_contact_support_number)
            DateTimeRow(
                Modifier.fsTag("#mpjClassDateTimeLocation").fillMaxWidth(),
                currentClass.longStartDate,
                R.drawable.ic_calendar_day
            )
            // This row shares the fsTag of the date row.
            DateTimeRow(
                Modifier.fsTag("#mpjClassDateTimeLocation").fillMaxWidth(),
                currentClass.timeRange,
                R.drawable.ic_clock_filled
            )
            LocaleRowSection(
                Modifier.fillMaxWidth(),
                currentClass.isOnline,
                currentClass,
                R.drawable.ic_location_pin,
                onEvent
            )

            // The label shown comes from a different string resource than the number sent in
            // PhoneClicked.
            RegistrationRow(
                Modifier.fsTag("#mpjClassCallCSC").fillMaxWidth(),
                stringResource(id = R.string.prenatal_contact_registration_number_label),
                R.drawable.ic_phone_filled,
            ) {
                // Only the event is emitted; dialing is left to whoever handles onEvent.
                onEvent(ClassesUiEvent.PhoneClicked(phoneNumber))
            }
        }
    }
}
