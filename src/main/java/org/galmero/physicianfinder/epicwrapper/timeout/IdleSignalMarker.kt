package org.galmero.physicianfinder.epicwrapper.timeout

/**
 * @suppress
 */
interface IdleSignalMarker
