/*
 * Koin Definition lambda that returns a new TimeoutControllerImpl as the TimeoutController each
 * time it runs.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutControllerImpl

val TimeoutControllerDefinition: Definition<TimeoutController> = { TimeoutControllerImpl() }
