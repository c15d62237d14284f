/*
 * Shows one tab of the MPJ pager, but only while the pager's current page equals this tab's index.
 * The visible tab is wrapped in a scroll-reporting container whose latest scroll info goes into a
 * remembered state holder. That same holder is passed to the gamification wrapper, which is
 * enabled only when the tab is selected. Inside sit the tab's optional background and padding,
 * then its sections in order, a gap, and the prenatal table.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.prenatal.mpj.widgets.MPJSectionLayout
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalTableLayout
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabUI
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.widgets.ScrollStateInfo
import org.galmero.physicianfinder.compose.widgets.ScrollableStateContainer

@Composable
fun MPJTab(
    modifier: Modifier = Modifier,
    tabUi: MPJTabUI,
    index: Int,
    pagerState: PagerState,
    selected: Boolean = false,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // Kept across recompositions; the container's callback writes it and the gamification wrapper
    // receives the same holder, so it can see the newest scroll info.
    val scrollState = remember { mutableStateOf(ScrollStateInfo()) }

    // Only the page currently shown by the pager composes its content
    val currentPage by rememberUpdatedState(pagerState.currentPage)
    // Any other page emits nothing, so its scroll holder is not updated while it is off screen.
    if (currentPage == index) {
        // Each report replaces the whole ScrollStateInfo value.
        ScrollableStateContainer(stateConsumer = { newState ->
            scrollState.value = newState
        }) {
            MpjGamificationInteractionsWrapper(
                enabled = selected,
                itemId = tabUi.itemId,
                scrollState = scrollState,
                onEvent = onEvent

            ) {
                Column(
                    modifier = modifier
                        .conditional(
                            tabUi.backgroundColor.isNullOrBlank().not()
                        ) {
                            // This block only runs for a non-blank colour, and a string that
                            // parseColorOrNull cannot read falls back to Color.Unspecified.
                            val color = Color.parseColorOrNull(tabUi.backgroundColor ?: "")
                            this.background(color ?: Color.Unspecified)
                        }
                        .applyPadding(tabUi.padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // An empty section list draws no sections, but the spacer and table below
                        // are still shown.
                        tabUi.sections.forEach { section ->
                            MPJSectionLayout(sectionUi = section, onEvent = onEvent)
                        }
                        // Vertical padding is applied to both top and bottom of an empty Spacer,
                        // so a sectionSpacing of 8.dp gives a 16.dp gap.
                        Spacer(modifier = Modifier.padding(vertical = getDimens().sectionSpacing))
                        // The table always comes after every section and uses the same onEvent
                        // callback.
                        PrenatalTableLayout(
                            table = tabUi.table,
                            onEvent = onEvent
                        )


                    }


                }


            }
        }


    }
}
