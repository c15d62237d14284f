/*
 * Renders one prenatal question-and-answer entry as a tappable card that switches between showing
 * only the question and showing the question with its markdown answer below it. A single local
 * expanded flag, seeded from the item, drives the trailing icon, the question style, the
 * accessibility labels and the animated answer. Screen readers get the card as one merged node
 * whose description is built here, while the visible question and answer texts have their own
 * semantics cleared so nothing is read twice. Link taps inside the answer go to the caller.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.util.stripHtmlTags

@Composable
fun PrenatalQALayout(
    modifier: Modifier = Modifier,
    item: QAItemUI,
    onLinkClick: ((String) -> Unit)? = null
) {
    // Remembered without a key, so item.isExpanded is read only on first composition. A new item
    // at the same position keeps the old state, and toggling never writes back to the item.
    var isExpanded by remember { mutableStateOf(item.isExpanded) }
    // The transition specs are remembered so the same objects are passed to AnimatedVisibility on
    // every recomposition.
    val enterTransition = remember { expandVertically() }
    val exitTransition = remember { shrinkVertically() }

    // derivedStateOf recomputes only when isExpanded changes: expanded shows the close icon,
    // collapsed shows the forward chevron.
    val iconId by remember { derivedStateOf { if (isExpanded) R.drawable.close else R.drawable.chevron_forward } }
    // Both styles share the font family and 25.6sp line height; only the expanded one is bold, and
    // each uses its own question color.
    val textStyle =
        if (isExpanded) GalmeroTypography.body1.copy(
            color = GalmeroColorPalette.questionExpanded,
            fontWeight = FontWeight.Bold,
            fontFamily = GalmeroTypography.fontFamily,
            lineHeight = 25.6.sp
        ) else GalmeroTypography.body1.copy(
            color = GalmeroColorPalette.questionCollapsed,
            fontFamily = GalmeroTypography.fontFamily,
            lineHeight = 25.6.sp
        )

    // The click label names the action a tap will perform, so it is the opposite of the current
    // state: expanded cards announce collapse.
    val expandLabel = stringResource(if (isExpanded) R.string.cd_collapse else R.string.cd_expand)
    val stateLabel = stringResource(if (isExpanded) R.string.cd_qa_expanded else R.string.cd_qa_collapsed)

    // When expanded, the spoken description is the question, a newline, then the answer passed
    // through stripHtmlTags; collapsed cards speak only the question.
    val summary = if (isExpanded) {
        item.question + "\n" + item.answer.stripHtmlTags()
    } else {
        item.question
    }

    Column(
        modifier = modifier
            // The whole item is read as a single node carrying its expanded state
            .semantics(mergeDescendants = true) {
                // The expanded or collapsed state is carried by stateDescription rather than by
                // selection, so the node is explicitly marked not selected.
                selected = false
                stateDescription = stateLabel
                contentDescription = summary
            }
            .clickable(onClickLabel = expandLabel) {
                // Flipping the flag recomposes the icon, style, labels, summary and the answer's
                // visibility together.
                isExpanded = !isExpanded
            }
            .wrapContentHeight()
            .background(
                GalmeroColorPalette.itemBackground,
                RoundedCornerShape(getDimens().spacingMedium)
            )
            .padding(horizontal = getDimens().spacingLarge)
            .padding(vertical = getDimens().spacingMedium)
    ) {
        Column(
            modifier = Modifier.padding(end = getDimens().spacingMedium)
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The question fills the space from the parent's start to the icon's start, so
                // long questions wrap before the icon. The icon is pinned to the end and centered
                // vertically against the question text.
                val (text, icon) = createRefs()

                Text(
                    text = item.question,
                    style = textStyle,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .padding(end = getDimens().spacingSmall)
                        .constrainAs(text) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(icon.start)
                            width = Dimension.fillToConstraints
                        }
                )

                Icon(
                    painter = painterResource(iconId),
                    contentDescription = "",
                    modifier = Modifier
                        .size(getDimens().spacingLarge)
                        .constrainAs(icon) {
                            top.linkTo(text.top)
                            bottom.linkTo(text.bottom)
                            end.linkTo(parent.end)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        }
                )
            }

            // The answer is composed only while expanded; collapsing plays the shrink animation
            // before it is removed.
            AnimatedVisibility(
                visible = isExpanded,
                enter = enterTransition,
                exit = exitTransition
            ) {
                // When onLinkClick is null, tapping a link in the answer does nothing.
                MarkdownText(
                    markdown = item.answer,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .padding(top = getDimens().spacingMedium)
                        .fillMaxWidth(),
                    color = GalmeroColorPalette.answerMarkdown,
                    fontResource = R.font.work_sans,
                    style = GalmeroTypography.body2.copy(
                        color = GalmeroColorPalette.answerText,
                        fontFamily = GalmeroTypography.fontFamily,
                        lineHeight = 22.4.sp
                    ),
                    onLinkClicked = { link -> onLinkClick?.invoke(link) }
                )
            }
        }
    }
}
