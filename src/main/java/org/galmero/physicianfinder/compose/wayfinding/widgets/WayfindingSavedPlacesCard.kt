/*
 * Shows a card of saved wayfinding places: a header with a title and a forward arrow, followed by
 * up to five item rows. The public card renders only when the list is non-empty and delegates the
 * rows to the private layout. Item taps and secondary actions are passed through unchanged to each
 * row, while only the arrow calls the view-all callback.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.util.formatTagPattern

/**
 * Renders each item through RecentlySavedItemLayout. Each row gets a tag built by formatting the
 * item's fsTag with the given pattern, and every row receives the same modifier.
 */
@Composable
private fun SavedItemsLayout(
  modifier: Modifier = Modifier,
  items: List<WayfindingDetailItemUi>,
  onItemClick: (WayfindingDetailItemUi) -> Unit = {},
  onItemSecondaryAction: (WayfindingDetailItemUi) -> Unit = {},
) {
  // An empty list produces no rows at all.
  if(items.isNotEmpty()) {
    // Rows are capped at five in list order, so eight items show the first five and three items
    // show all three.
    items.take(5).forEach { item ->
      RecentlySavedItemLayout(
        item = item,
        modifier = modifier,
        fsTag = item.fsTag.formatTagPattern("#%s_go_svd"),
        onItemClick = { item -> onItemClick(item) },
        onSecondaryClick = { item -> onItemSecondaryAction(item) }
      )
    }
  }
}

@Composable
fun WayfindingSavedPlacesCard(
  modifier: Modifier = Modifier,
  items: List<WayfindingDetailItemUi> = emptyList(),
  onItemClick: (WayfindingDetailItemUi) -> Unit = {},
  onItemSecondaryAction: (WayfindingDetailItemUi) -> Unit = {},
  onViewAllClick: () -> Unit = {},
) {
  items.take(5)
  // The whole card, including the header and its view-all arrow, is left out when there are no
  // items.
  if (items.isNotEmpty()) {
    // The card is at least the vertical card padding tall and otherwise grows to fit the header
    // plus however many rows are drawn.
    Card(
      modifier = modifier.defaultMinSize(minHeight = getDimens().verticalCardPadding).wrapContentHeight(),
      colors = CardDefaults.cardColors().copy(
        containerColor = GalmeroColorPalette.mist
      )
    ) {
      Column {
        Row(
          modifier = Modifier
            .padding(horizontal = getDimens().horizontalPadding, vertical = getDimens().verticalPadding)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            text = stringResource(R.string.wayfinding_saved_places_title),
            color = GalmeroColorPalette.lightGrey,
            style = GalmeroTypography.bodyLarge.copy(
              fontSize = 18.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = GalmeroTypography.fontFamily,
              lineHeight = 21.6.sp
            )
          )

          // Only this arrow is clickable, so tapping the title text does not call onViewAllClick.
          Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = stringResource(R.string.cd_wayfinding_view_saved_locations),
            modifier = Modifier
              .size(getDimens().iconSize)
              .padding(start = getDimens().verticalPadding)
              .clickable { onViewAllClick() },
            tint = GalmeroColorPalette.lavender
          )
        }

        // No modifier is passed here, so rows use the default Modifier and the caller's modifier
        // styles only the card.
        SavedItemsLayout(
          items = items,
          onItemClick = onItemClick,
          onItemSecondaryAction = onItemSecondaryAction
        )
      }
    }
  }
}
