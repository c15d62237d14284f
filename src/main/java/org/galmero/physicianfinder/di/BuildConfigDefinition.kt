/*
 * Binds the imported BuildConfigProvider type to the same-named class in the buildconfig package,
 * written fully qualified.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider

val BuildConfigDefinition: Definition<BuildConfigProvider> = { org.galmero.physicianfinder.buildconfig.BuildConfigProvider() }
