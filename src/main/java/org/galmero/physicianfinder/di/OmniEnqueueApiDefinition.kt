/*
 * Koin definition that serves OmniEnqueueApi from getOmniEnqueueApi() on the ApiConfig instance
 * instead of building one.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.OmniEnqueueApi

val OmniEnqueueApiDefinition: Definition<OmniEnqueueApi> = {
    ApiConfig.getInstance().getOmniEnqueueApi()
}
