package com.brivitra.patientengagement.authentication

import android.net.Uri

/**
 * Where a portal web workflow stands, as the page's address tells it (its `workflowStep` query
 * value, e.g. `?workflowStep=complete`). An address without one is [IN_PROGRESS].
 */
enum class MyChartWebWorkflowStep(private val value: String) {
    IN_PROGRESS("inprogress"),
    COMPLETE("complete"),
    COMPLETE_AND_CLOSE("completeandclose");

    companion object {
        @JvmStatic
        fun fromUrl(url: Uri?): MyChartWebWorkflowStep {
            val step = url?.getQueryParameter("workflowStep") ?: return IN_PROGRESS
            return entries.firstOrNull { it.value.equals(step, ignoreCase = true) } ?: IN_PROGRESS
        }
    }
}
