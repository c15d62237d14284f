package com.brivitra.patientengagement.core.deeplink

/**
 * Loads what a deep link needs from the server before it opens (such as a notification's details)
 * and gives the link to open then.
 */
interface IDeepLinkLoader {
    /** Loads the data; [callBack] tells whether it was loaded. */
    fun getData(deepLink: IDeepLink, callBack: (Boolean) -> Unit)

    /** The link to open, made from [deepLink] and the loaded data. */
    fun modify(deepLink: IDeepLink): IDeepLink
}
