/*
 * Fallback category for any login result fromLoginResult does not list.
 */
package org.galmero.physicianfinder.epicwrapper.enums

object UnknownLoginResult : EpicLoginFailure
