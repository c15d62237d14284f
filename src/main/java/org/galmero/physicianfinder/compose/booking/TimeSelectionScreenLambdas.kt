/*
 * Provides ready-made composable lambdas for the time selection screen. Most of them build a state
 * from provideMockTimeSelectionScreenState() and pass it to showTimeSelection. Some override a few
 * fields through copy, and each override is wrapped with stateOf. That way every variant shares
 * the mock's other values and differs only where a field is set. The graphic lambda stands apart:
 * it runs inside an AnimatedVisibilityScope and reads no screen state.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.util.stateOf

// Shared composable lambdas for the time selection screen: the virtual care graphic and preview variants of the screen state.
internal object TimeSelectionScreenLambdas {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed as AnimatedVisibility content. The
     * box height comes from getDimens().virtualCareImageHeight, its width fills the parent, and
     * the image is centred in it.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Box(
                modifier = Modifier.height(getDimens().virtualCareImageHeight).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // ContentScale.Fit scales the drawable to fit within the box while keeping its
                // aspect ratio, so an image taller than the box height is shrunk rather than
                // cropped.
                Image(
                    painter = painterResource(R.drawable.virtual_care_image),
                    contentDescription = stringResource(R.string.cd_virtual_care),
                    contentScale = ContentScale.Fit,
                )
            }
        }

    /**
     * Only the graphic flag is forced on; every other field keeps its mock value.
     */
    val screenSectionLambda: @Composable () -> Unit =
        {
            showTimeSelection(
                state =
                    provideMockTimeSelectionScreenState().copy(
                        showVirtualCareGraphic = (true).stateOf(),
                    ),
            )
        }

    /**
     * Two days, tomorrow and the day after, each built from an empty block, with additional days
     * turned off and the virtual care graphic on.
     */
    val timeSlotListLambda: @Composable () -> Unit =
        {
            showTimeSelection(
                state =
                    provideMockTimeSelectionScreenState().copy(
                        hasAdditionalDaysAvailable = (false).stateOf(),
                        showVirtualCareGraphic = (true).stateOf(),
                        displayedDays =
                            listOf(
                                createScheduleDay(incrementDayBy = 1L) {},
                                createScheduleDay(incrementDayBy = 2L) {},
                            ).stateOf(),
                    ),
            )
        }

    /**
     * Passes the mock state unchanged, so this is the baseline the other variants differ from.
     */
    val sectionHeaderLambda: @Composable () -> Unit =
        {
            showTimeSelection(
                state =
                    provideMockTimeSelectionScreenState(),
            )
        }

    /**
     * An empty displayedDays list shows how the screen renders when no day is offered, with all
     * other mock fields kept.
     */
    val emptyStateLambda: @Composable () -> Unit =
        {
            showTimeSelection(
                state =
                    provideMockTimeSelectionScreenState().copy(
                        displayedDays = (emptyList<ScheduleDayUI>()).stateOf(),
                    ),
            )
        }

    /**
     * Setting isLoading to true while keeping the other mock fields shows the screen in its
     * loading state.
     */
    val confirmButtonLambda: @Composable () -> Unit =
        {
            showTimeSelection(
                state =
                    provideMockTimeSelectionScreenState().copy(
                        isLoading = (true).stateOf(),
                    ),
            )
        }
}
