/*
 * Bundles an authentication flag, a message, button text and a click action.
 */
package org.galmero.physicianfinder.compose.uimodels.home

import org.galmero.physicianfinder.data.model.BaseUIModel

/**
 * The generated equals compares the onAction lambda by reference.
 */
data class MyChartUI(val isAuthenticated: Boolean, val message:String,
                     val ctaText:String,
                     val onAction: ()->Unit) : BaseUIModel()
