package org.galmero.physicianfinder.epicnavigation

import epic.mychart.android.library.api.alerts.IWPAlert
import org.galmero.physicianfinder.data.model.ApiResult

/**
 * Wrapper interface for launching Epic screens
 * ([epic.mychart.android.library.api.classes.WPAPIPrelogin], alerts and deep-linked screens).
 */
interface EpicNavigator {
    /**
     * startPreloginScreen(epicPreloginScreen = SignUp (etc))
     */
    fun startPreloginScreen(epicPreloginScreen: EpicPreloginScreen) : ApiResult<Unit>

    /**
     * Reports a missing alert intent as ErrorDetails instead of throwing.
     */
    fun startAlertScreen(alert : IWPAlert) : ApiResult<Unit>

    /**
     * Fails without launching when there is no current person or access is denied.
     */
    fun startEpicScreen(epicScreen: EpicScreen) : ApiResult<Unit>

}
