package com.brivitra.patientengagement.core.ui.tutorials

import android.content.Context
import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.EncounterContext
import epic.mychart.android.library.utilities.HealthLogUtils
import org.json.JSONObject

/**
 * Shows the tutorials of screens: a screen registers its tutorial while it is shown, and the
 * tutorial appears the first time the user sees the screen.
 */
object PETutorialController {
    private val shown = HashMap<PETutorialUIModel, AlertDialog>()

    /**
     * The tutorial in a raw JSON resource ({"id": ..., "steps": [{"title": ..., "text": ...}]}),
     * for the user of [encounterContext]; null when there is no context or resource.
     */
    @JvmStatic
    fun loadTutorialFromJsonRes(context: Context?, @RawRes resource: Int, encounterContext: EncounterContext): PETutorialUIModel? {
        context ?: return null
        val json = JSONObject(context.resources.openRawResource(resource).bufferedReader().use { it.readText() })
        val steps = json.getJSONArray("steps").let { array ->
            (0 until array.length()).map { array.getJSONObject(it).let { step -> PETutorialUIModel.Step(step.getString("title"), step.getString("text")) } }
        }
        val id = json.getString("id")
        return PETutorialUIModel(id, steps, "Tutorial#$id#${encounterContext.user?.identifier}")
    }

    /** Shows the tutorial over the fragment, unless the user has seen it. */
    @JvmStatic
    fun registerTutorial(model: PETutorialUIModel?, fragment: Fragment) {
        if (model == null || model in shown || HealthLogUtils.getString(model.seenKey).isNotEmpty()) return
        val context = fragment.requireContext()
        shown[model] = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.wp_core_tutorial_title))
            .setMessage(model.steps.joinToString("\n\n") { "${it.title}\n${it.text}" })
            .setPositiveButton(R.string.wp_core_tutorials_close) { _, _ -> HealthLogUtils.putString(model.seenKey, "true") }
            .setOnDismissListener { shown.remove(model) }
            .show()
    }

    /** Takes the tutorial away (the screen is no longer shown); it shows again next time, until closed. */
    @JvmStatic
    fun unregisterTutorial(model: PETutorialUIModel?) {
        shown.remove(model ?: return)?.dismiss()
    }
}
