/*
 * Names where a wayfinding selection came from, including none.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

enum class SelectionSource { NONE, INIT, MAP, LIST }
