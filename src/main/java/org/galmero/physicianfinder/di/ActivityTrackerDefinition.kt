/*
 * Koin definition that creates a new ActivityTrackerImpl each time it runs and offers it as the
 * ActivityTracker.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ActivityTrackerImpl

val ActivityTrackerDefinition: Definition<ActivityTracker> =
    { ActivityTrackerImpl() }
