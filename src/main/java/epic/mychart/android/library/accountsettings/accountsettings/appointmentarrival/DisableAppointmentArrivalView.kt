/*
 * Shows a full-screen confirmation page for turning off appointment arrival. It uses a
 * captured-workflow layout with a header image, an explanatory body and two buttons. The confirm
 * button clears the arrival setting, stops monitoring, announces the change with a local
 * broadcast, sets the host activity's result to OK and closes the page. Cancel and the workflow's
 * own cancel control only close the page and leave the result untouched. Callers launch the page
 * through the intent built by createIntent.
 */
package epic.mychart.android.library.accountsettings.accountsettings.appointmentarrival

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.compose.ComposableViewComponent
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicButtonView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicHeaderImageView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ButtonDetail
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowDetails
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowView
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.R
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager
import epic.mychart.android.library.utilities.LocationUtil

class DisableAppointmentArrivalView : ComposableViewComponent() {
    /**
     * Returns an empty title, and the overrides below hide the top bar and close button, so the
     * heading comes from the workflow's activityTitle.
     */
    @Composable
    override fun getTitle(): String = ""

    override fun shouldShowCloseButton() = false

    override fun shouldShowTopBar() = false

    @Composable
    override fun ComposableContent(topBarOffSet: Float) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Strings come from LocalContext on each composition, and the description is formatted
            // with the application name as its argument.
            CapturedWorkflowView(
                CapturedWorkflowDetails(
                    activityTitle = LocalContext.current.getString(R.string.wp_account_settings_disable_appointment_arrival_title),
                    headerImageContent = { BasicHeaderImageView(R.drawable.appointmentarrival_onboardingimage) },
                    bodyContent = {
                        BasicBodyView(
                            title = LocalContext.current.getString(R.string.wp_account_settings_disable_appointment_arrival_header),
                            content = LocalContext.current.getString(
                                R.string.wp_account_settings_disable_appointment_arrival_description,
                                MyChartManager.getApplicationName(LocalContext.current)
                            )
                        )
                    },
                    {
                        // Each action is remembered with this view instance as the key, so the
                        // lambda stays the same object across recompositions and is rebuilt only
                        // when a different instance composes.
                        BasicButtonView(buttons = listOf(
                            ButtonDetail(
                                text = LocalContext.current.getString(R.string.wp_account_settings_disable_appointment_arrival_action),
                                buttonPriority = ButtonPriority.PRIMARY,
                                buttonTone = ButtonTone.NEGATIVE,
                                action = remember(this@DisableAppointmentArrivalView) { { disableArrivalAndClose() } },
                                buttonDisabled = null
                            ),
                            ButtonDetail(
                                text = LocalContext.current.getString(R.string.wp_generic_button_title_cancel),
                                buttonPriority = ButtonPriority.SECONDARY,
                                buttonTone = ButtonTone.NEUTRAL,
                                action = remember(this@DisableAppointmentArrivalView) {
                                    { getComponentHost()?.closeComponentFragment() }
                                },
                                buttonDisabled = null
                            )
                        ))
                    },
                    null,
                    showCancelButton = true,
                    onCancelButtonPressed = remember(this@DisableAppointmentArrivalView) {
                        { getComponentHost()?.closeComponentFragment() }
                    }
                )
            )
        }
    }

    companion object {
        /**
         * Wraps a fresh instance of this view in a ComponentActivity intent, so each launch gets a
         * new page.
         */
        fun createIntent(context: Context): Intent =
            ComponentActivity.makeIntent(context, DisableAppointmentArrivalView())
    }

    /**
     * The stored flag is set to false before monitoring stops and the broadcast goes out, so any
     * receiver that rereads the setting sees the new value.
     */
    private fun disableArrivalAndClose() {
        // Disable setting
        LocationUtil.setAppointmentArrivalEnabled(false)
        // Stops the location monitoring that drives arrival detection; otherwise it could keep
        // running after the setting is off.
        AppointmentArrivalMonitoringManager.stopMonitoring(requireContext())
        // Sends a local in-app broadcast, keyed by this exact action string, so other listeners
        // learn that the arrival settings changed; a receiver must match the string character for
        // character.
        BroadcastManager.sendLocalBroadcast(
            requireContext(),
            "epic.mychart.android.library.broadcast.AppointmentLocationManager#ACTION_APPOINTMENT_ARRIVAL_SETTINGS_CHANGED"
        )
        // Runs only on the confirm path. A null activity skips the result, and RESULT_OK tells the
        // launching screen that the setting was actually turned off.
        activity?.setResult(Activity.RESULT_OK)
        // Close capture workflow page
        getComponentHost()?.closeComponentFragment()
    }
}
