package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.repository.ChannelRepository
import org.galmero.physicianfinder.data.repository.ChannelRepository2

/**
 * Declared as ChannelRepository2, so injection sites must request that type rather than
 * ChannelRepository.
 */
val RepositoryBDefinition: Definition<ChannelRepository2> = { ChannelRepository() }
