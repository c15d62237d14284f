/*
 * A Compose floor picker for wayfinding that switches between a collapsed square with a layer icon
 * and an expanded panel holding a close icon above a list of floors. The caller owns both the
 * expanded flag and the selected floor. The widget only reports intent back: onFlagChanged for
 * open and close requests, onOptionSelected for a new floor, and two callbacks that pass measured
 * pixel heights. Size changes between the two states animate over 500 ms.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.OverlayBlack
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.util.conditional

/**
 * Renders from its parameters alone and keeps no remembered state, so nothing changes on screen
 * until the caller feeds a new expanded or selectedFloor back in.
 */
@Composable
fun ExpandableFloorButton(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    selectedFloor: WayfindingFloorUI? = null,
    floors: List<WayfindingFloorUI> = emptyList(),
    onIndexSelected: (Int) -> Unit = {},
    onLevelSelected: (Int) -> Unit = {},
    onFlagChanged: (Boolean) -> Unit = {},
    onOptionSelected: (WayfindingFloorUI) -> Unit,
) {
    // One size serves as the collapsed square, the expanded panel's width and the close row's
    // height, so the widget keeps the same width in both states.
    val buttonSize = getDimens().floorButtonSize

    // Reports the current expanded state back to the caller whenever it changes.
    LaunchedEffect(expanded) { onFlagChanged(expanded) }

    Box(modifier = modifier) {
        // animateContentSize sits before onGloballyPositioned, so the reported height follows the
        // animation as it runs. The clickable at the end of the chain toggles the state, but taps
        // on the inner clickables are handled by those rows instead.
        Column(
            modifier = Modifier
                .animateContentSize(animationSpec = tween(durationMillis = 500))
                .onGloballyPositioned {
                    // The height is an integer in pixels, and it includes the close row and the
                    // list while expanded.
                    onIndexSelected(it.size.height)
                }
                .background(
                    color = GalmeroColorPalette.white,
                    shape = RoundedCornerShape(getDimens().cornerRadius)
                )
                .clickable(onClick = {
                    onFlagChanged(expanded.not())
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The expanded and collapsed layouts are mutually exclusive, and animateContentSize
            // covers the jump between their heights.
            if (expanded) {
                Column(
                    modifier = Modifier.width(buttonSize),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This row asks to collapse by always sending false rather than toggling. It
                    // sits in the same spot as the collapsed icon.
                    Column(
                        modifier = Modifier
                            .height(buttonSize)
                            .clickable(onClick = {
                                onFlagChanged(false)
                            }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(id = R.string.cd_wayfinding_close_floors_cta),
                            modifier = Modifier.size(getDimens().iconSize)
                        )
                    }
                    // Reports only the floor list's own height in pixels, without the close row,
                    // so the caller gets a second and smaller measurement than the outer one.
                    Column(
                        modifier = Modifier
                            .background(
                                color = GalmeroColorPalette.white,
                                shape = RoundedCornerShape(getDimens().cornerRadius)
                            )
                            .onGloballyPositioned { coordinates ->
                                onLevelSelected(coordinates.size.height)
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Floors appear in list order. An empty list shows just the close row.
                        floors.forEachIndexed { index, floor ->
                            val isFirst = index == 0
                            // The divider goes before every row except the first, so three floors
                            // give two dividers.
                            if (!isFirst)
                                HorizontalDivider()
                            // Selection is matched by id, so a selectedFloor that is a different
                            // instance with the same id still highlights its row.
                            val selected = floor.id == selectedFloor?.id

                            // With exactly one floor, the string resource replaces its name. With
                            // two or more, each row shows floor.name.
                            val floorName = if (isFirst && floors.size == 1) {
                                stringResource(id = R.string.wayfinding_default_ground_option)
                            } else {
                                // A null name becomes empty text, and the row stays clickable
                                // through its padding.
                                floor.name ?: ""
                            }

                            val style = GalmeroTypography.body.copy(
                                fontWeight = FontWeight.Normal
                            )
                            // The selected row is marked three ways: underlined text, white text
                            // and an OverlayBlack background. Other rows use light grey text.
                            val decoration = if (selected) TextDecoration.Underline else null

                            // dims() supplies the horizontal and vertical padding that form each
                            // row's tap area.
                            Text(
                                text = floorName,
                                modifier = Modifier
                                    .conditional(selected) {
                                        background(OverlayBlack)
                                    }
                                    .padding(
                                        horizontal = dims().horizontalPadding,
                                    )
                                    .padding(
                                        vertical = dims().verticalPadding
                                    )
                                    .clickable(onClick = {
                                        val previous = selectedFloor
                                        if (floor != previous) {
                                            // Uses != on the whole object, not the id check above,
                                            // so tapping the floor already selected does nothing
                                            // and the panel stays open. Otherwise the selection is
                                            // reported first, then the panel asks to collapse.
                                            onOptionSelected(floor)
                                            onFlagChanged(false)
                                        }
                                    }),
                                color = if (selected) GalmeroColorPalette.white else GalmeroColorPalette.lightGrey,
                                textDecoration = decoration,
                                textAlign = TextAlign.Center,
                                style = style
                            )
                        }
                    }
                }
            } else {
                // Has no clickable of its own, so a tap reaches the outer clickable, which sends
                // true because expanded is false here.
                Column(
                    modifier = Modifier.size(buttonSize),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.layer_group),
                        contentDescription = stringResource(id = R.string.cd_wayfinding_expand_floors_cta),
                        modifier = Modifier
                            .size(getDimens().iconSize),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

/**
 * A composable wrapper that returns getDimens(), used for the floor rows' padding.
 */
@Composable
private fun dims() = getDimens()
