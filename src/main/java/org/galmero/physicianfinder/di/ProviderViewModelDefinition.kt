/*
 * Koin definition that creates a ProviderViewModel with no constructor arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel

val ProviderViewModelDefinition: Definition<ProviderViewModel> = {
    ProviderViewModel()
}
