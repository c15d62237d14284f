/*
 * Holds a start and an end offset, both as Float values.
 */
package org.galmero.physicianfinder.compose.util

data class ScrollAreaOffsets(val start: Float, val end: Float)
