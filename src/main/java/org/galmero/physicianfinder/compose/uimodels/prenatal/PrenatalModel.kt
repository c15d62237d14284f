package org.galmero.physicianfinder.compose.uimodels.prenatal

/**
 * PrenatalLocationUI and VideoUI implement this, and sealing lets a when over it be exhaustive.
 */
sealed interface PrenatalModel
