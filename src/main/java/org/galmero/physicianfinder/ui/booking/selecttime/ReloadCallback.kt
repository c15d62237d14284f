/*
 * Zero-argument callback that forwards to the view model's dismissErrorDialog.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

internal class ReloadCallback(private val viewModel: SelectTimeViewModel) : () -> Unit {
  override fun invoke() = viewModel.dismissErrorDialog()
}
