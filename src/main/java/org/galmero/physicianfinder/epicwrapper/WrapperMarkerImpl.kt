/*
 * Empty implementation of WrapperMarker, adding no state or behaviour.
 */
package org.galmero.physicianfinder.epicwrapper

class WrapperMarkerImpl : WrapperMarker
