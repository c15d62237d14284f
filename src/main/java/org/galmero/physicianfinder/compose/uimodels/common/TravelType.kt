/*
 * Travel modes, parceled by TravelInfoUi through their names, with Driving as its default.
 */
package org.galmero.physicianfinder.compose.uimodels.common

enum class TravelType {
    Walking, Driving, Undetermined
}
