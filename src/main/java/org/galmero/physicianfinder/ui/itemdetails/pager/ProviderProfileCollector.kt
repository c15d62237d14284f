/*
 * Emits true for each incoming ProfileInfo whose profileType is Provider, and false for any other
 * type or for a null profile.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

class ProviderProfileCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ProfileInfo?> {
    override suspend fun emit(value: ProfileInfo?) {
        collector.emit(value?.profileType == ProfileType.Provider)
    }

}
