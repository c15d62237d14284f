/*
 * Shows a prenatal tab's FAQs through PrenatalFAQsSection, or a placeholder when the list is
 * empty. A contact-support block is always shown below them. Question taps go to onEvent as
 * MapUiEvent.LinkEvent, and the support button sends a MapUiEvent.DialEvent carrying a number read
 * from string resources. A null tab hides both the FAQs and their placeholder, so only the support
 * block is left.
 */
package org.galmero.physicianfinder.compose.prenatal.profiletabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalFAQsSection
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.Lavender
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.widgets.EmptyPlaceholderLayout
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun PrenatalHelpTab(
    modifier: Modifier = Modifier,
    tab: PrenatalTab?,
    onEvent: (MapUiEvent) -> Unit = {}
) {
    // This is read in the composable body because stringResource can only be called during
    // composition. The onClick lambda cannot call it, so it captures this value instead.
    val contactNumber = stringResource(R.string.prenatal_contact_support_number)
    // The FAQ area and the support block scroll together as one column, and the scroll position is
    // remembered across recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null tab neither branch runs, so the support block below is the only content.
        tab?.apply {
            if (faqs.isNotEmpty()) {
                // The section always starts at page 0, and page changes are dropped instead of
                // being passed to onEvent.
                PrenatalFAQsSection(
                    initialPage = 0,
                    faqs = faqs,
                    onPageChange = {},
                    onQuestionClick = { link ->
                        onEvent(MapUiEvent.LinkEvent(link))
                    }
                )
            } else {
                // The FAQ placeholder is styled and padded the same way as the food tab's, but
                // uses its own message resource.
                EmptyPlaceholderLayout(
                    modifier = Modifier.padding(all = getDimens().spacingLarge),
                    style = GalmeroTypography.body1.copy(
                        color = Lavender,
                        fontSize = 14.sp,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.002.em,
                        lineHeight = 22.4.sp
                    ),
                    text = stringResource(R.string.prenatal_help_faqs_unavailable_message)
                )
            }
        }
        // Display Contact support information at the bottom
        Column(
            modifier = Modifier
                .padding(horizontal = getDimens().spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The support message is capped at two lines, so any longer text, such as a longer
            // translation, is cut off at two lines.
            Text(
                text = stringResource(R.string.prenatal_contact_support_msg),
                maxLines = 2,
                style = GalmeroTypography.body1.copy(
                    color = Lavender,
                    fontSize = 14.sp,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.002.em,
                    lineHeight = 22.4.sp
                )
            )
            // This gap lies inside the inner column. The outer spacedBy spacing only separates the
            // outer column's direct children.
            Spacer(modifier = Modifier.height(getDimens().spacingSmall))
            // The button is always enabled and sends the number captured above. DialEvent only
            // hands that number to onEvent, and the caller decides what dialing does.
            GalmeroButton(
                enabled = true,
                labelRes = R.string.prenatal_contact_support_number_label,
                onClick = {
                    onEvent(MapUiEvent.DialEvent(contactNumber))
                },
                shape = RoundedCornerShape(getDimens().buttonCornerRadius)
            )
        }
    }
}
