/*
 * Renders a horizontally scrolling strip of cards and info tiles from an optional list model, and
 * draws nothing when the model is null or has no items. Items are ordered by zOrder and each
 * becomes either a card or a tile, depending on which layout it carries. The same onEvent callback
 * is handed to every child, so child interactions reach the caller unchanged.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.home.ScrollableRow
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJHorizontalListUI
import org.galmero.physicianfinder.compose.util.applyFsTag

@Composable
fun MPJHorizontalLayout(
    modifier: Modifier = Modifier,
    list: MPJHorizontalListUI?,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // Reading the configuration ties the card width to the current screen width, so the width is
    // recomputed when the configuration changes; for example, a 360dp-wide screen gives cards
    // 328dp wide.
    val configuration = LocalConfiguration.current
    // Cards span the screen width less 32dp
    val prenatalScreenWidth = configuration.screenWidthDp - 32

    // A null list and an empty list both emit no layout at all, so the caller gets no padding or
    // placeholder space.
    if (list != null) {
        if (list.items.isNotEmpty()) {
            ConstraintLayout {
                val (clRow) = createRefs()

                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .applyFsTag(list.uiTag)
                        .constrainAs(clRow) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .wrapContentHeight()
                ) {
                    ScrollableRow(
                        Arrangement.spacedBy(getDimens().itemSpacing, Alignment.Start), {
                            // Leading spacer insets the first item from the screen edge;
                            // itemSpacing is a separate value for the gaps between items.
                            Spacer(modifier = Modifier.width(getDimens().edgeSpacing))
                            // sortedBy is stable, so items with equal zOrder keep their original
                            // list order; the sorted copy is rebuilt on each recomposition.
                            list.items
                                .sortedBy { it.zOrder }
                                .forEach { item ->
                                    when {
                                        // cardLayout is checked first, so an item carrying both
                                        // layouts renders only as a card, and an item with neither
                                        // is skipped.
                                        item.cardLayout != null -> {
                                            MPJCardLayout(
                                                ui = item.cardLayout,
                                                onEvent = onEvent,
                                                modifier = Modifier
                                                    .width(prenatalScreenWidth.dp)
                                                    .widthIn(max = 400.dp)
                                                    .fillMaxHeight()
                                            )
                                        }
                                        // Tiles get no width modifier here, so their size comes
                                        // from MPJInfoTile itself rather than from the screen
                                        // width.
                                        item.tileLayout != null -> {
                                            MPJInfoTile(
                                                uiModel = item.tileLayout,
                                                onEvent = onEvent
                                            )
                                        }
                                    }
                                }
                            // Trailing spacer matches the leading one, so the last item can scroll
                            // clear of the end edge.
                            Spacer(modifier = Modifier.width(getDimens().edgeSpacing))
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
