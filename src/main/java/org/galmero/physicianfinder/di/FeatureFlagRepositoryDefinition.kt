/*
 * Koin definition that creates a FeatureFlagRepositoryImpl for the FeatureFlagRepository type,
 * with no constructor arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.FeatureFlagRepositoryImpl

val FeatureFlagRepositoryDefinition: Definition<FeatureFlagRepository> = { FeatureFlagRepositoryImpl() }
