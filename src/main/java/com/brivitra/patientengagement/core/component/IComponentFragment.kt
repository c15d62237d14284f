package com.brivitra.patientengagement.core.component

/**
 * A component's fragment that handles the back button itself.
 */
interface IComponentFragment {
    /** True when the fragment handled the back navigation. */
    fun handleBackNavigation(): Boolean
}
