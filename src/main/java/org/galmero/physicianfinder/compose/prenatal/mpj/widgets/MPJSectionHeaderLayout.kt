/*
 * Renders a section's header text in a large style, a small style, or both, from optional header
 * UI models. The public entry point calls the private helper once for each non-null model, so when
 * both are given the two headers are emitted one after another into the caller's layout. The
 * helper chooses size and weight from the small flag, passes the model's colors and tag to
 * MPJSectionHeader, and draws nothing when the header text is null.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionHeaderUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.widgets.MPJSectionHeader

/**
 * Each header's own padding becomes a modifier for its text, while the shared modifier goes to the
 * outer header.
 */
@Composable
fun MPJSectionHeaderLayout(
    modifier: Modifier = Modifier,
    headerSection: MPJSectionHeaderUI? = null,
    headerSectionSmall: MPJSectionHeaderUI? = null,
    itemId: String? = null,
    onEvent: (MpjUiEvent) -> Unit = {},
) {
    headerSection?.let {
        PopulateSectionHeaderLayout(
            modifier = modifier,
            paddingModifier = Modifier.applyPadding(it.padding),
            header = it,
            itemId = itemId,
            onEvent = onEvent
        )
    }

    headerSectionSmall?.let {
        PopulateSectionHeaderLayout(
            modifier = modifier,
            paddingModifier = Modifier.applyPadding(it.padding),
            header = it,
            small = true,
            itemId = itemId,
            onEvent = onEvent
        )
    }

}

@Composable
private fun PopulateSectionHeaderLayout(
    modifier: Modifier = Modifier,
    paddingModifier: Modifier = Modifier,
    header: MPJSectionHeaderUI?,
    small: Boolean = false,
    itemId: String? = null,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // Defaults apply only when textSize is null: a small header gets 18sp and a large one 22sp; a
    // given size such as 16 is used as is in either style.
    header?.let { headerSection ->
        headerSection.header?.let { headerText ->
            val size = if (small) {
                (headerSection.textSize ?: 18).sp
            } else {
                (headerSection.textSize ?: 22).sp
            }

            val weight = if (small) FontWeight.Medium else FontWeight.Normal

            MPJSectionHeader(
                modifier = modifier.applyFsTag(headerSection.uiTag),
                textModifier = paddingModifier,
                backgroundColor = headerSection.backgroundColor,
                textColor = headerSection.textColor,
                fontSize = size,
                fontWeight = weight,
                header = headerText
            )
        }
    }
}
