package org.galmero.physicianfinder.compose.uimodels.prenatal

/**
 * PrenatalLocationUI and VideoUI implement this, and so do the firestore video thumbnail models in
 * another package, so it can't be sealed.
 */
interface PrenatalModel
