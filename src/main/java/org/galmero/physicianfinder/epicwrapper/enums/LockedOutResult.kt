/*
 * Category fromLoginResult gives for attempt-limit and reset-limit results.
 */
package org.galmero.physicianfinder.epicwrapper.enums

object LockedOutResult : EpicLoginFailure
