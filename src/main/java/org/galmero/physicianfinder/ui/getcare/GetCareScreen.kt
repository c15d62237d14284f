/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package org.galmero.physicianfinder.ui.getcare

import org.galmero.physicianfinder.ui.BaseViewModel

class GetCareScreen : BaseViewModel()
