package com.brivitra.patientengagement.core.component

import com.brivitra.patientengagement.core.session.IPEEncounter

/**
 * The in-hospital (encounter) component: what the encounter's screens show.
 */
interface IMyChartNowComponentAPI : IComponentAPI {
    /** The problems of the encounter, as the problem list shows them. */
    fun getListOfProblems(encounter: IPEEncounter?): ArrayList<Any>?

    /** The user switched to another patient; the encounter screens hold nothing of one patient. */
    fun onPatientContextChanged() {}
}
