/*
 * A false emission waits 250 ms and then calls selectPendingBadge. True emissions do nothing.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import kotlinx.coroutines.delay

class DelayedRefreshCollector(private val viewModel: MpjViewModel) {
    suspend fun emitBoolean(ready: Boolean) {
        if (!ready) {
            delay(250)
            viewModel.selectPendingBadge()
        }
    }
}
