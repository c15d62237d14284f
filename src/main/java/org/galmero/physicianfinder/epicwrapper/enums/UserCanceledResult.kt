/*
 * Category for a login the user canceled, mapped from USER_CANCELED.
 */
package org.galmero.physicianfinder.epicwrapper.enums

object UserCanceledResult : EpicLoginFailure
