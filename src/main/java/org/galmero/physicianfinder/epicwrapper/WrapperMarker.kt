/*
 * Empty marker type with no members and no behaviour of its own.
 */
package org.galmero.physicianfinder.epicwrapper

interface WrapperMarker
