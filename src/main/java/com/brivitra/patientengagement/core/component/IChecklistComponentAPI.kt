/*
 * Gives callers the encounter's checklist screen and tells them whether the user may open it.
 */
package com.brivitra.patientengagement.core.component

import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.session.EncounterContext

/**
 * The encounter checklist component.
 */
interface IChecklistComponentAPI : IComponentAPI {
    /**
     * Returns null when no fragment is made for this encounter, so callers must handle the empty
     * case.
     */
    fun getChecklistFragment(
        encounterContext: EncounterContext,
        activityTitle: String,
        buttonStyle: MyChartWebViewFragment.ButtonStyle
    ): Fragment?

    fun hasAccessForChecklist(encounterContext: EncounterContext): ComponentAccessResult
}
