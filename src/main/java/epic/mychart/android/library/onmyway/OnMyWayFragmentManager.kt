package epic.mychart.android.library.onmyway

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.ContextProvider
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * A FragmentManager for the OnMyWay page.
 * Launches a MyChartWebViewFragment to show the OnMyWay page.
 * Use the [OnMyWayFragmentManager.createIntent] function in the companion object to create the
 * intent which launches the OnMyWay page.
 */
class OnMyWayFragmentManager: MyChartWebViewFragmentManager() {
    /**
     * createIntent requires ContextProvider to hold a context with an organization and at least
     * one user. Otherwise the `!!` and `[0]` lookups throw before any intent is built.
     */
    companion object {

        /**
         * Creates the launching [Intent] for the OnMyWay page. The intent bundles the provided
         * [parameters] into the arguments.
         *
         * @param context The context from which the activity will be launched.
         * @param parameters A list of request parameter objects containing information
         * specific to the OnMyWay page.
         * @return The [Intent] that will launch the OnMyWay page
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            parameters: List<Parameter>): Intent {

            // get the current user context
            val userContext = ContextProvider.get().getContext(
                ContextProvider.get().context!!.organization!!,
                ContextProvider.get().context!!.users!![0])

            // get the current patient context
            val patientContext = ContextProvider.get().getContext(
                WebServer.currentServer,
                WPUser.currentUser,
                WPUser.currentPatient)

            val organizationInfo = PEOrganizationInfo()

            // userContext must resolve to non-null or `!!` throws here. patientContext is passed
            // on as returned, null included. "OnMyWay" names the web page to load.
            return ComponentActivity.makeIntent(context, MyChartWebViewFragment.newInstance(
                MyChartWebArgs(
                    userContext!!,
                    patientContext,
                    "OnMyWay",
                    parameters,
                    organizationInfo),
                OnMyWayFragmentManager(),
                BaseFeatureType.ONMYWAY.getName(context),
                MyChartWebViewFragment.ButtonStyle.CLOSE, true))
        }
    }

    /**
     * Whenever the web view is closed the AppointmentLocationManager is torn down before closing.
     *
     * @param fragment The [MyChartWebViewFragment] that will be closed.
     * @param onAsyncActionCompleteListener A listener meant to be alerted when the web page is done
     * closing.
     */
    override fun onWebViewWillClose(
        fragment: MyChartWebViewFragment, onAsyncActionCompleteListener: MyChartWebViewFragment.OnAsyncActionCompleteListener?) {
        // The location manager is torn down before super runs, so it is already destroyed when the
        // close proceeds and the listener is passed on.
        AppointmentLocationManager.destroy(false)

        // close the web view
        super.onWebViewWillClose(fragment, onAsyncActionCompleteListener)
    }
}
