/*
 * Koin definition producing a PrenatalBadgesViewModel through its no-argument constructor,
 * resolving nothing from the container.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.prenatal.badges.PrenatalBadgesViewModel

val PrenatalBadgesViewModelDefinition: Definition<PrenatalBadgesViewModel> = {
    PrenatalBadgesViewModel()
}
