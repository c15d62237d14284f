/*
 * Koin definition that builds a ProvidersViewModel, with no arguments taken from the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.itemdetails.location.ProvidersViewModel

val ProvidersViewModelDefinition: Definition<ProvidersViewModel> = {
    ProvidersViewModel()
}
