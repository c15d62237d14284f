/*
 * Each call hands the held dialog event to the view model's dismissal flow and the content model
 * to its sheet channel, skipping whichever is null. It then always emits a cancel event, which
 * comes only after the earlier sends have returned.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.CoroutineScope
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent

fun interface DialogEventCollector {
    suspend operator fun invoke(scope: CoroutineScope)
}

class DialogEventCollectorImpl(
    private val dialogEvent: DialogEvent?,
    private val contentModel: ContentModel?,
    private val viewModel: MainActivityViewModel,
) : DialogEventCollector {
    override suspend fun invoke(scope: CoroutineScope) { with(viewModel){
        dialogEvent?.let { dialogDismissals.emit(it) }
        contentModel?.let { sheetEventChannel.send(it) }
        cancelEvents.emit(Unit)
    }}
}
