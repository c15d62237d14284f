/*
 * Koin definition that binds AnalyticsToggle to a new NoOpAnalyticsToggle, with nothing pulled
 * from the scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.repository.AnalyticsToggle
import org.galmero.physicianfinder.data.repository.NoOpAnalyticsToggle

val AnalyticsToggleDefinition: Definition<AnalyticsToggle> = { NoOpAnalyticsToggle() }
