/*
 * Module-internal Koin definition that builds a new IdleSignalEmitter with no constructor
 * arguments.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignalEmitter

internal val IdleSignalEmitterDefinition: Definition<IdleSignalEmitter> = { IdleSignalEmitter() }
