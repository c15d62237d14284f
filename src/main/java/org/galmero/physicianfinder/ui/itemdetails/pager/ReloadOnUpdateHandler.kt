/*
 * Reloads schedules whenever CTA data arrives; the CtaData content itself is never read.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.data.model.CtaData

internal class ReloadOnUpdateHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) {
    suspend operator fun invoke(ctaData: CtaData) = viewModel.reloadSchedules()
}
