package org.galmero.physicianfinder.compose.util

/** The padding around a lazy layout's content, in pixels on each side. */
data class ContentPadding(
    val start: Float = 0f,
    val top: Float = 0f,
    val end: Float = 0f,
    val bottom: Float = 0f,
)
