/*
 * Holds no state or logic of its own beyond BaseViewModel.
 */
package org.galmero.physicianfinder.ui.appointments

import org.galmero.physicianfinder.ui.BaseViewModel

class AppointmentsViewModel : BaseViewModel()
