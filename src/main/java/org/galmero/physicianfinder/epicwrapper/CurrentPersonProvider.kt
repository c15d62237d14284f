/*
 * Exposes the current person, or null when none is available.
 */
package org.galmero.physicianfinder.epicwrapper

import epic.mychart.android.library.api.interfaces.IWPPerson

interface CurrentPersonProvider {
    val currentPerson: IWPPerson?
}
