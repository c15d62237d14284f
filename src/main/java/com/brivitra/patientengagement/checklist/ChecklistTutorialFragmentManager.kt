package com.brivitra.patientengagement.checklist

import android.os.Bundle
import com.brivitra.patientengagement.core.compat.getParcelableCompat
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialController
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel

/**
 * A fragment manager for the checklist MyChart web fragment to control the presentation of a tutorial within the fragment
 */
class ChecklistTutorialFragmentManager : MyChartWebViewFragmentManager() {

    private var encounterContext: EncounterContext? = null
    private var tutorialModel: PETutorialUIModel? = null

    override fun onCreateView(fragment: MyChartWebViewFragment) {
        super.onCreateView(fragment)

        // The context is read back from the Bundle written by create().
        this.encounterContext = args.getParcelableCompat(KEY_ENCOUNTER_CONTEXT, EncounterContext::class.java)

        // Without a context tutorialModel stays null, and that null is what register and
        // unregister receive.
        encounterContext?.let {
            tutorialModel = PETutorialController.loadTutorialFromJsonRes(fragment.context, R.raw.checklist_tutorial, it)
        }
    }

    override fun onPause(fragment: MyChartWebViewFragment) {
        super.onPause(fragment)
        // Balances the registerTutorial call in onResume.
        PETutorialController.unregisterTutorial(tutorialModel)
    }

    override fun onResume(fragment: MyChartWebViewFragment) {
        super.onResume(fragment)

        // Nothing is registered while the fragment has no context.
        if (fragment.context == null) return

        if (encounterContext == null) {
            // This only restores the context; the tutorial model is loaded only in onCreateView.
            encounterContext = args.getParcelableCompat(KEY_ENCOUNTER_CONTEXT, EncounterContext::class.java)
        }

        PETutorialController.registerTutorial(tutorialModel, fragment)
    }

    companion object {

        private const val KEY_ENCOUNTER_CONTEXT = "KEY_ENCOUNTER_CONTEXT"

        /**
         * Factory method for constructing a checklist tutorial fragment manager
         * @param encounterContext the encounter context
         * @return a new checklist tutorial fragment manager with the given encounter context
         */
        fun create(encounterContext: EncounterContext) : ChecklistTutorialFragmentManager {
            // Must use the same key that onCreateView and onResume read.
            val args = Bundle().apply {
                putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext)
            }

            val manager = ChecklistTutorialFragmentManager()
            manager.setArgs(args)
            return manager
        }
    }
}
