/*
 * Supplies composable lambdas for the booking confirmation footer: a primary-care image, an empty
 * lambda, and two identical wrappers around ConfirmationFooterLayout. The wrappers center the
 * footer in a narrow column, take providerInfo from a freshly built mock confirmation state, and
 * pass no-op handlers for both buttons, so neither button does anything.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.provideMockConfirmationScreenState

/**
 * The first lambda is public while the others are internal; its image stretches to the full
 * available width through fillMaxWidth(1f) and uses the physician string as its accessibility
 * description.
 */
object ConfirmationFooterLayoutSingletons {
    // region Internal Lambdas
    public val `lambda-1`: @Composable () -> Unit =
        {
            // Physician
            Image(
                painter = painterResource(R.drawable.ic_search_primary_care),
                contentDescription = stringResource(R.string.physician),
                modifier = Modifier.fillMaxWidth(1f)
            )
        }

    /**
     * Draws nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {}

    /**
     * Padding comes before width in the chain, so the 8 dp inset sits outside the 300 dp box; the
     * column takes 316 dp across and the footer keeps the full 300 dp.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .padding(
                            8.dp
                        ).width(
                            300.dp
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // providerInfo.value is read each time this lambda composes, from a new mock state
                // rather than one shared with the other wrapper.
                ConfirmationFooterLayout(
                    provider =
                        provideMockConfirmationScreenState()
                            .providerInfo
                            .value,
                    onSecondaryClick = {},
                    onPrimaryClick = {}
                )
            }
        }

    /**
     * Matches the third lambda in size, alignment, mock provider and empty handlers, so both
     * render the same footer.
     */
    internal val `lambda-4`: @Composable () -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .padding(
                            8.dp
                        ).width(
                            300.dp
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ConfirmationFooterLayout(
                    provider =
                        provideMockConfirmationScreenState()
                            .providerInfo
                            .value,
                    onSecondaryClick = {},
                    onPrimaryClick = {}
                )
            }
        }
    // endregion Internal Lambdas
}
