/*
 * Holds the shown item details, exposes their departments as derived state, and sends tapped phone
 * numbers out as one-off events.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.ui.BaseViewModel

class LocationViewModel : BaseViewModel() {
    val itemDetailsState = MutableStateFlow<ItemDetailsUI?>(null)
    private val departments = itemDetailsState.map { it?.locationDataUI?.departments }.stateInScope()
    val phoneNumberEvents = MutableSharedFlow<String>()

    fun getDepartments() = departments

    fun dialPhoneNumber(phoneNumber: String) {
        // Emitting inside a coroutine means callers do not have to suspend; if nothing is
        // collecting, the number is dropped.
        launchDefault { phoneNumberEvents.emit(phoneNumber) }
    }

}
