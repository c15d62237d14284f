/*
 * Exposes the signed-in user, if any, and a display username.
 */
package org.galmero.physicianfinder.epicwrapper

import epic.mychart.android.library.api.interfaces.IWPUser

interface UserProvider {
    val user: IWPUser?
    fun getUsername(): String
}
