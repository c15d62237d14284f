/*
 * Koin definition that creates a LocationViewModel with no constructor arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.itemdetails.location.LocationViewModel

val LocationViewModelDefinition: Definition<LocationViewModel> = {
    LocationViewModel()
}
