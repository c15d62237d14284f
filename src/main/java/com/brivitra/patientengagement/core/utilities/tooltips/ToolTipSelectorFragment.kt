package com.brivitra.patientengagement.core.utilities.tooltips

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivitra.patientengagement.core.R

/**
 * The app preferences' list of tool tips that a tester can pick to show again. The SDK's screens
 * here register no tool tips, so the list is empty.
 */
class ToolTipSelectorFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.wp_preferences_tool_tips_title)
            .setItems(emptyArray<CharSequence>(), null)
            .setPositiveButton(R.string.wp_generic_ok, null)
            .create()

    companion object {
        @JvmStatic
        fun getInstance(): ToolTipSelectorFragment = ToolTipSelectorFragment()
    }
}
