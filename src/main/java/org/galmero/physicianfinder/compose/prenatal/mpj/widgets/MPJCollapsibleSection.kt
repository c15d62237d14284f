/*
 * Renders a tappable header row above a block of content that animates open and closed vertically.
 * A single saved Boolean drives the content visibility, the chevron icon, the click label and the
 * state description read by screen readers, so all four flip together on each tap. The header data
 * sets the row's tag, background, padding and icon tint. The header text itself is drawn by
 * MPJSectionHeaderLayout. When both headers are null, neither the row nor the content is composed.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionHeaderUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.parseColorOrNull

@Composable
fun MPJCollapsibleSection(
    modifier: Modifier = Modifier,
    expandedHeader: MPJSectionHeaderUI? = null,
    collapsedHeader: MPJSectionHeaderUI? = null,
    initiallyExpanded: Boolean = true,
    tag: String? = null,
    onEvent: (MpjUiEvent) -> Unit = {},
    content: @Composable () -> Unit
) {
    // The flag is true while the section is collapsed and is seeded with the inverse of
    // initiallyExpanded. With initiallyExpanded = true it starts false, so the content shows; one
    // tap makes it true and hides the content. rememberSaveable keeps the flag across recreation,
    // and later changes to initiallyExpanded are ignored.
    var sectionIsExpanded: Boolean by rememberSaveable { mutableStateOf(!initiallyExpanded) }

    // derivedStateOf reads the saved flag, so the icon updates without extra keys: ic_expand_less
    // while the content is visible and ic_expand_more while it is hidden.
    val iconRes by remember { derivedStateOf { if (!sectionIsExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more } }

    // The transitions are remembered so the same instances are reused across recompositions.
    val enterTransition = remember { expandVertically() }
    val exitTransition = remember { shrinkVertically() }

    // While the content is visible, the click label offers to collapse it; while it is hidden, it
    // offers to expand it.
    val expandDescription = stringResource(if (!sectionIsExpanded) R.string.cd_collapse else R.string.cd_expand)
    val sectionDescription = stringResource(if (!sectionIsExpanded) R.string.cd_section_expanded else R.string.cd_section_collapsed)

    // expandedHeader takes precedence for the row's styling, tag, padding and icon color.
    // collapsedHeader is used only when expandedHeader is null.
    val header = if (expandedHeader != null) expandedHeader else collapsedHeader

    if (header != null) {
        Column(modifier = modifier) {
            val backgroundColor = header.backgroundColor
            // A null or blank color skips the background modifier entirely.
            val hasBackground = !backgroundColor.isNullOrBlank()
            Row(
                modifier = Modifier
                    .applyFsTag(header.uiTag)
                    .conditional(hasBackground) {
                        // The elvis is needed because the lambda cannot smart-cast the captured
                        // nullable value. A string that fails to parse falls back to
                        // Color.Unspecified.
                        background(Color.parseColorOrNull(textString = backgroundColor ?: "") ?: Color.Unspecified)
                    }
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        // mergeDescendants folds the header text and icon into one focusable node.
                        // That node announces the expanded or collapsed state alongside the click
                        // label.
                        isTraversalGroup = false
                        stateDescription = sectionDescription
                    }
                    .clickable(
                        onClickLabel = expandDescription,
                        onClick = { sectionIsExpanded = !sectionIsExpanded }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .applyPadding(header.padding)
                        .fillMaxWidth()
                        ) {
                    val (headerRef, iconRef) = createRefs()

                    MPJSectionHeaderLayout(
                        modifier = Modifier
                            .constrainAs(headerRef) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(iconRef.start) // Ensure space for the icon
                                width = Dimension.wrapContent // Allow section header to take needed width
                            },
                        // The row already draws the header background
                        headerSection = expandedHeader?.copy(backgroundColor = null),
                        headerSectionSmall = collapsedHeader?.copy(backgroundColor = null),
                    )
                    // The icon is attached only to the parent's top and end, so it sits at the top
                    // right rather than being centered against a tall header.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "", // the CD is handled by the row holding this icon
                        tint = Color.parseColorOrNull(textString = header.expandableIconColor ?: "") ?: LocalContentColor.current,
                        modifier = Modifier
                            .size(getDimens().iconSize) // Apply the size modifier
                            .constrainAs(iconRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                    )
                }
            }
            // The content is composed only while visible is true, and it is removed after the
            // shrink animation finishes.
            AnimatedVisibility(
                visible = !sectionIsExpanded,
                enter = enterTransition,
                exit = exitTransition
            ) {
                content()
            }
        }
    }
}
