/*
 * Koin definition that returns a new WebViewModel on every call and leaves the scope and
 * parameters unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.webview.WebViewModel

internal object WebViewModelDefinition: Function2<Scope, ParametersHolder, WebViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WebViewModel {
        return WebViewModel()
    }
}
