package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.epicwrapper.MyChartManager2
import org.galmero.physicianfinder.epicwrapper.ScreenshotController

/**
 * Injection sites see only ScreenshotController, so other MyChartManager2 members cannot be
 * reached through this binding.
 */
val ScreenshotControllerDefinition: Definition<ScreenshotController> = { MyChartManager2() }
