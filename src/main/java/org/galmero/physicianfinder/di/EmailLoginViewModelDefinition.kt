package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.ui.auth.EmailLoginViewModel

/**
 * The sign-in screen's view model (LoginViewModel itself is abstract). get() runs when it is created, so a missing binding fails at that point.
 */
val EmailLoginViewModelDefinition: Definition<EmailLoginViewModel> = {
    EmailLoginViewModel(get())
}
