/*
 * Builds the time selection screen as one lazy vertical list that reads everything from
 * TimeSelectionScreenState. Each optional row appears according to a boolean State, and every tap
 * goes back out through a callback on that same state. The map also reports movement through
 * isMapMoving, which turns off list scrolling, so the map and the list share one scroll gesture
 * space. The whole list is passed as the content of toggleLoadingComposable, keyed on
 * state.isLoading.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.booking.widgets.LocationDepartmentCard
import org.galmero.physicianfinder.compose.booking.widgets.NewVsExistingCardLayout
import org.galmero.physicianfinder.compose.booking.widgets.TimeSelectionsHeaderLayout
import org.galmero.physicianfinder.compose.booking.widgets.TimeSelectionsLayout
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.map.GalmeroScrollableMap
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

/**
 * Picking an appointment time: the new/established toggle, the selected location's map (or the
 * virtual care graphic for a virtual care location), the provider's locations, the week header
 * and the displayed days with their time slots.
 */
@Composable
fun showTimeSelection(state: TimeSelectionScreenState) {
    toggleLoadingComposable(state.isLoading) {
        // userScrollEnabled is false while isMapMoving is true, so the list stays put while the
        // map reports movement. Reading .value here recomposes the list whenever that flag flips.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = !state.isMapMoving.value,
            verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
        ) {
            // The toggle row exists only while enableNewVsEstablished is true. isEstablished is
            // true only for PatientType.ESTABLISHED, so any other patient type shows the toggle in
            // its non-established position.
            if (state.enableNewVsEstablished.value) {
                item {
                    NewVsExistingCardLayout(
                        onToggle = state.onPatientTypeToggled,
                        isEstablished = state.currentPatientType.value == PatientType.ESTABLISHED,
                    )
                }
            }
            // The map item is added only when showMapContainer is true. A null selected department
            // still renders the map, with an empty location name through orEmpty.
            if (state.showMapContainer.value) {
                item {
                    GalmeroScrollableMap(
                        locationName = state.departmentSelected.value?.name.orEmpty(),
                        locationLatLng = state.selectedLocationLatLng,
                        onMapMovement = state.onMapMovement,
                    )
                }
            }
            // Unlike the map, this item is always in the list. AnimatedVisibility animates the
            // graphic in and out as showVirtualCareGraphic changes, and its content comes from
            // TimeSelectionScreenLambdas.
            item { AnimatedVisibility(visible = state.showVirtualCareGraphic.value, content = TimeSelectionScreenLambdas.animatedVisibilityLambda) }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(getDimens().spacingSmall)) {
                    // The same index marks the selected card and is passed to
                    // onDepartmentSelected, so departmentIndexSelected must count positions in
                    // departments. An index outside that range leaves no card selected.
                    itemsIndexed(state.departments.value) { index, department ->
                        LocationDepartmentCard(
                            department = department,
                            selected = index == state.departmentIndexSelected.value,
                            onDepartmentSelected = { state.onDepartmentSelected(index) },
                        )
                    }
                }
            }
            item {
                TimeSelectionsHeaderLayout(
                    isPreviousEnabled = state.scheduleBackEnabled.value,
                    onPreviousClick = state.onPreviousClick,
                    isNextEnabled = state.scheduleForwardEnabled.value,
                    onNextClick = state.onNextClick,
                    onSeeAllClick = state.onCalendarClick,
                )
            }
            // There is one item per displayed day, below the header. An empty list leaves the
            // header as the last row.
            items(state.displayedDays.value) { day ->
                TimeSelectionsLayout(scheduleDay = day, modifier = Modifier.padding(horizontal = getDimens().spacingMedium))
            }
        }
    }
}
