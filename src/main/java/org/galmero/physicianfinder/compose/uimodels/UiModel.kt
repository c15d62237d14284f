/*
 * Contract for UI models that expose an enabled flag and a display label.
 */
package org.galmero.physicianfinder.compose.uimodels

interface UiModel {
    val isEnabled: Boolean
    val label: String
}
