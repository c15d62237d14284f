/*
 * Queries WPAPIUserManager on every access; getUsername returns an empty string when there is no
 * user or no nickname.
 */
package org.galmero.physicianfinder.epicwrapper

import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.interfaces.IWPUser

class UserProviderImpl: UserProvider {

    override val user: IWPUser?
        get() = WPAPIUserManager.getUser()

    override fun getUsername() : String = WPAPIUserManager.getUser()?.nickname ?: ""
}
