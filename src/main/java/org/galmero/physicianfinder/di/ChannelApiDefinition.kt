package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.ChannelApi

/**
 * Uses ApiConfig's channel API, which is separate from the Omni enqueue API in OmniEnqueueApiDefinition.
 */
val ChannelApiDefinition: Definition<ChannelApi> = {
    ApiConfig.getInstance().getChannelApi()
}
