package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController

/**
 * TimeoutController is constructed here without any injected arguments.
 */
val EpicTimeoutHandlerDefinition: Definition<TimeoutController> = { TimeoutController() }
