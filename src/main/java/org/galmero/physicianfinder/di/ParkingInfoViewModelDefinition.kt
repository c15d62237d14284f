/*
 * Koin definition that builds a ParkingInfoViewModel with no constructor arguments from the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel

val ParkingInfoViewModelDefinition: Definition<ParkingInfoViewModel> = {
    ParkingInfoViewModel()
}
