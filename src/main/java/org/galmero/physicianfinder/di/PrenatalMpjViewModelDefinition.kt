/*
 * Koin definition returning an MpjViewModel built without any container-resolved dependencies.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.prenatal.mpj.MpjViewModel

val PrenatalMpjViewModelDefinition: Definition<MpjViewModel> = {
    MpjViewModel()
}
