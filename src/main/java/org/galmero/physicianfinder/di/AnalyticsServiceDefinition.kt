/*
 * Builds the AnalyticsService binding as a CompositeAnalyticsService, with its single constructor
 * argument resolved from the Koin scope.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.analytics.service.AnalyticsService
import org.galmero.physicianfinder.analytics.service.CompositeAnalyticsService

val AnalyticsServiceDefinition: Definition<AnalyticsService> = {
    CompositeAnalyticsService(get())
}
