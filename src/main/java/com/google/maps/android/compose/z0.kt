package com.google.maps.android.compose

/**
 * Map item that keeps every default hook and does nothing of its own.
 */
internal object z0 : y0
