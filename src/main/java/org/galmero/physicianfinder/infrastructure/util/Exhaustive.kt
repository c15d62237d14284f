package org.galmero.physicianfinder.infrastructure.util

/**
 * @suppress
 */
fun <T> T.exhaustive(): T = this
