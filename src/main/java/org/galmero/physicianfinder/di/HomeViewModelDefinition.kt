/*
 * Koin definition that creates a HomeViewModel with no injected dependencies.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.home.HomeViewModel

val HomeViewModelDefinition: Definition<HomeViewModel> = {
    HomeViewModel()
}
