/*
 * Koin definition that creates a PermissionViewModel with no constructor arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.PermissionViewModel

val PermissionViewModelDefinition: Definition<PermissionViewModel> = { PermissionViewModel() }
