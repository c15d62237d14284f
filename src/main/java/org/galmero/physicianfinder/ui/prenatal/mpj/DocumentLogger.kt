/*
 * Logs the current MPJ document's name at debug level. A null document logs "null".
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.MPJDocumentUI
import timber.log.Timber

class DocumentLogger {
    suspend fun invoke(document: MPJDocumentUI?) {
        Timber.d("MPJ document, current: ${document?.name}")
    }
}
