/*
 * Reads WPAPIPersonManager on every access rather than caching, so each read reflects the
 * library's current person.
 */
package org.galmero.physicianfinder.epicwrapper

import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.interfaces.IWPPerson

class CurrentPersonProviderImpl : CurrentPersonProvider {

    override val currentPerson: IWPPerson?
        get() = WPAPIPersonManager.getCurrentPerson()
}
