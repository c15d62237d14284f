/*
 * Koin definition that builds an ItemDetailsLocationViewModel with no constructor arguments from
 * the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel

val ItemDetailsLocationViewModelDefinition: Definition<ItemDetailsLocationViewModel> = {
    ItemDetailsLocationViewModel()
}
