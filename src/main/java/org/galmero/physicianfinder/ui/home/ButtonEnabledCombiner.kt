package org.galmero.physicianfinder.ui.home

class ButtonEnabledCombiner : suspend (Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean {
    // With IDP enabled, the full set of conditions also counts as enabled.
    override suspend fun invoke(hasSearchInput: Boolean, isAuthenticated: Boolean, hasMyChartId: Boolean, idpEnabled: Boolean, idpAuthenticated: Boolean): Boolean =
        if (idpEnabled) {
            // Authentication alone enables; otherwise search input, myChartId and IDP
            // authentication must all be true.
            isAuthenticated || (hasSearchInput && hasMyChartId && idpAuthenticated)
        } else {
            isAuthenticated
        }
}
