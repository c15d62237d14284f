/*
 * Collects tab-source values and, for provider profiles only, sets the analytics CTA title by
 * comparing the value with the about_booking string.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import java.io.Serializable

import kotlinx.coroutines.flow.FlowCollector

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.ui.util.UiText
import org.galmero.physicianfinder.util.ResourceResolver

internal class BookingTabSelector(
    private val viewModel: ItemDetailsPagerViewModel,
) : FlowCollector<Serializable> {
    override suspend fun emit(value: Serializable) = collectBookingSource(value)
    suspend fun collectBookingSource(serializable: Serializable) {
        val isProvider =
            viewModel.careType.value?.profileType == ProfileType.Provider
        // Other care types, or a null care type, leave the title unchanged.
        if (isProvider) {
            val textResource = serializable as? UiText.Raw
            // A value that is not UiText.Raw gives a null rawString, and null.equals(text) is
            // false, so it yields booking_about; only Raw text equal to about_booking yields
            // booking_location.
            viewModel.analyticsCtasResultTitle.value = if (
                textResource?.rawString.equals(
                    ResourceResolver.StringResolver(R.string.about_booking).getString(),
                )
            ) {
                "booking_location"
            } else {
                "booking_about"
            }
        }
    }
}
