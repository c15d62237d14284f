/*
 * Renders a header that can be tapped, with a row of prenatal tiles below it that scrolls
 * sideways. Tapping the header shows or hides the row with a vertical expand/shrink animation. A
 * single saved Boolean drives the arrow icon, the two accessibility strings and the
 * AnimatedVisibility, so all of them change together on each tap. The section type picks which
 * tile composable draws each model, and every tile gets the caller's modifiers and event callback.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.home.ScrollableRow
import org.galmero.physicianfinder.compose.prenatal.widgets.tiles.PrenatalVideoTile
import org.galmero.physicianfinder.compose.prenatal.widgets.tiles.PrenatalLocationTile
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.resources.GalmeroTypography

@Composable
fun PrenatalSection(
    modifier: Modifier = Modifier,
    tileModifier: Modifier = Modifier,
    initiallyCollapsed: Boolean = true,
    header: String,
    fsTag: String? = null,
    content: List<PrenatalModel>,
    type: PrenatalSectionType,
    onEvent: (PrenatalUiEvent) -> Unit = {}
) {
    // An empty list skips the header too, so a section with no models draws nothing and takes no
    // space.
    if (content.isNotEmpty()) {
        // rememberSaveable keeps the flag across recomposition and saved-state restore. With the
        // default initiallyCollapsed = true the flag starts false, and since the row shows when
        // the flag is false, the tiles are visible on first display.
        var expanded by rememberSaveable { mutableStateOf(!initiallyCollapsed) }
        // derivedStateOf re-reads `expanded` itself, so the remember block needs no key. Like the
        // labels and the tiles below, the icon reads the flag negated: open tiles show the collapse arrow.
        val iconState = remember { derivedStateOf { if (!expanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more } }
        // This click label and the state description below are looked up again on every
        // recomposition, so they follow each flip of the flag.
        val state = stringResource(if (!expanded) R.string.cd_collapse else R.string.cd_expand)
        val expandedState = stringResource(if (!expanded) R.string.cd_section_expanded else R.string.cd_section_collapsed)
        // Remembered so the same enter and exit transitions are reused across recompositions
        // instead of being rebuilt.
        val enter = remember { expandVertically() }
        val exit = remember { shrinkVertically() }

        Column {
            // mergeDescendants folds the title and the arrow into one accessibility node, which
            // reports expandedState and announces the click label. A click simply inverts the
            // flag.
            Row(
                modifier = modifier
                    .semantics(mergeDescendants = true) {
                        focused = false
                        stateDescription = expandedState
                    }
                    .clickable(onClickLabel = state) { expanded = !expanded },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 0.8 and 0.2 split the row width between title and icon, so 400dp gives
                // 320dp and 80dp.
                Text(
                    text = header,
                    modifier = Modifier.weight(.8f).padding(start = getDimens().headerStartPadding).applyFsTag(fsTag),
                    style = GalmeroTypography.titleLarge.copy(color = GalmeroColorPalette.purpleLight, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = workSansFamily, letterSpacing = 0.01.em)
                )
                Icon(
                    painter = painterResource(iconState.value),
                    contentDescription = "",
                    modifier = Modifier.weight(.2f).size(getDimens().iconSize)
                )
            }

            // Visible while the flag is false, matching the negated reads above; toggling runs the
            // remembered expand or shrink animation.
            AnimatedVisibility(visible = !expanded, enter = enter, exit = exit) {
                // The edge spacers count as row children, so spacedBy adds tileSpacing after the
                // first spacer and before the last. The first and last tiles therefore sit
                // rowEdgeSpacing plus tileSpacing from the row's ends.
                ScrollableRow(
                    horizontalArrangement = Arrangement.spacedBy(getDimens().tileSpacing, Alignment.Start),
                    modifier = Modifier.padding(top = getDimens().tileSpacing),
                    content = {
                    Spacer(Modifier.width(getDimens().rowEdgeSpacing))
                    content.forEach {
                        // The type is checked for each model. Every tile receives the same
                        // modifier, tileModifier and onEvent, so all tile events reach the one
                        // caller callback.
                        when (type) {
                            PrenatalSectionType.Videos -> PrenatalVideoTile(modifier, tileModifier, it, onEvent)
                            PrenatalSectionType.Locations -> PrenatalLocationTile(modifier, tileModifier, it, onEvent)
                            // other tabs show no tiles here
                            else -> {}
                        }
                    }
                    Spacer(Modifier.width(getDimens().rowEdgeSpacing))
                })
            }
        }
    }
}
