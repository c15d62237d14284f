/*
 * Koin definition that creates a PrenatalVideoViewModel with no constructor arguments from the
 * scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.prenatal.home.PrenatalVideoViewModel

val PrenatalVideoViewModelDefinition: Definition<PrenatalVideoViewModel> = {
    PrenatalVideoViewModel()
}
