/*
 * Constructs PrenatalResourcesViewModel with one constructor argument whose type Koin infers and
 * resolves from the same scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.prenatal.resources.PrenatalResourcesViewModel

val PrenatalResourcesViewModelDefinition: Definition<PrenatalResourcesViewModel> = {
    PrenatalResourcesViewModel(
        get()
    )
}
