/*
 * Binds RealAgeTestingHandler to a RealAgeTestingController, so consumers see only the handler
 * type's members.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingController

val ShareCareHandlerDefinition: Definition<RealAgeTestingHandler> =
    { RealAgeTestingController() }
