package epic.mychart.android.library.api.classes

import epic.mychart.android.library.api.interfaces.IWPPerson

object WPAPIPersonManager {
    /** The person the session acts for: the signed-in account; null when no one is signed in. */
    @JvmStatic
    fun getCurrentPerson(): IWPPerson? = WPAPIUserManager.getUser()
}
