package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.auth.LoginViewModel

/**
 * get() runs when LoginViewModel is created, so a missing binding fails at that point.
 */
val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel(get())
}
