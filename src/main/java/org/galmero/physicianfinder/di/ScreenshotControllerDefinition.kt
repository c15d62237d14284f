package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.epicwrapper.MyChartApplicationManager
import org.galmero.physicianfinder.epicwrapper.ScreenshotController

/**
 * Injection sites see only ScreenshotController, so other MyChartApplicationManager members cannot be
 * reached through this binding.
 */
val ScreenshotControllerDefinition: Definition<ScreenshotController> = { MyChartApplicationManager() }
