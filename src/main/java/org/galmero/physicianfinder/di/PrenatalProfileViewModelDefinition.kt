/*
 * Supplies PrenatalLocationProfileViewModel to Koin; each run of this lambda constructs one
 * instance with no injected arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.prenatal.profile.PrenatalLocationProfileViewModel

val PrenatalProfileViewModelDefinition: Definition<PrenatalLocationProfileViewModel> = {
    PrenatalLocationProfileViewModel()
}
