/*
 * Builds the checklist web screen for an encounter and decides whether a session may open it.
 * getChecklistFragment passes the encounter's two identifiers as query parameters to a MyChart web
 * fragment for the "checklist" page, and attaches a tutorial manager made from the same encounter
 * context.
 */
package com.brivitra.patientengagement.checklist

import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.IChecklistComponentAPI
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.EncounterContext

/**
 * Default implementation of IChecklistComponentAPI.
 */
class ChecklistComponentAPI : IChecklistComponentAPI {
    override fun getChecklistFragment(
        encounterContext: EncounterContext,
        activityTitle: String,
        buttonStyle: MyChartWebViewFragment.ButtonStyle
    ): Fragment? {

        // The checklist needs an encounter
        val encounter = encounterContext.encounter ?: return null

        // Keys are lowercased with the locale-independent lowercase(), so "NowEncounterCSN" is
        // sent as "nowencountercsn".
        val queryParams = ArrayList<Parameter>().apply {
            add(Parameter("NowEncounterCSN".lowercase(), encounter.identifier))
            add(Parameter("NowEncounterUCI".lowercase(), encounter.universalIdentifier))
        }

        return MyChartWebViewFragment.newInstance(
            MyChartWebArgs(
                encounterContext,
                encounterContext,
                encounterContext,
                "checklist",
                queryParams
            ),
            ChecklistTutorialFragmentManager.create(encounterContext),
            activityTitle,
            buttonStyle
        )
    }

    override fun hasAccessForChecklist(encounterContext: EncounterContext): ComponentAccessResult {
        // Only patient and organization are checked, so this can return ACCESS_ALLOWED for a
        // context without an encounter, for which getChecklistFragment still returns null.
        return if (encounterContext.patient == null || encounterContext.organization == null) {
            ComponentAccessResult.NOT_AUTHENTICATED
        } else {
            ComponentAccessResult.ACCESS_ALLOWED
        }
    }

    companion object
}
