/*
 * Category fromLoginResult gives for expired or rejected passwords.
 */
package org.galmero.physicianfinder.epicwrapper.enums

object InvalidCredentialsResult : EpicLoginFailure
