/*
 * Category for declined terms or terms that failed to load.
 */
package org.galmero.physicianfinder.epicwrapper.enums

object TermsNotAcceptedResult : EpicLoginFailure
