package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.repository.ChannelRepositoryImpl
import org.galmero.physicianfinder.data.repository.ChannelRepository

/**
 * Declared as ChannelRepository, so injection sites must request that type.
 */
val ChannelRepositoryDefinition: Definition<ChannelRepository> = { ChannelRepositoryImpl() }
