/*
 * Launches Epic activities through an injected Context and reports a null intent, a missing person
 * or denied access as ApiResult.Failure.ErrorDetails. Pre-login screens map one-to-one onto
 * WPAPIPrelogin intent factories, and alerts get their intent from AlertIntentProvider.
 * Deep-linked screens first need a current person from CurrentPersonProvider and an ACCESS_ALLOWED
 * result from ActivityAccessApi, which then also builds the intent. Every launched intent gets
 * FLAG_ACTIVITY_NEW_TASK and is logged before startActivity. All collaborators are resolved lazily
 * from Koin on first use, so the Koin modules must be loaded before any method runs.
 */
package org.galmero.physicianfinder.epicnavigation

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.classes.WPAPIPrelogin
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPerson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.epicwrapper.ActivityAccessApi
import org.galmero.physicianfinder.epicwrapper.AlertIntentProvider
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProvider
import org.galmero.physicianfinder.epicwrapper.WrapperMarker
import timber.log.Timber

class EpicNavigatorImpl : EpicNavigator, KoinComponent {
    /**
     * Used both to build and to start intents; since it need not be an Activity, each intent is
     * given FLAG_ACTIVITY_NEW_TASK first.
     */
    private val context: Context by inject()
    private val epicWrapper: ActivityAccessApi by inject()
    private val epicSessionHolder: WrapperMarker by inject()
    private val currentPersonProvider: CurrentPersonProvider by inject()
    private val alertIntentFactory: AlertIntentProvider by inject()
    private val epicContextProvider: EpicContextProvider by inject()

    /**
     * Asks ActivityAccessApi whether the person may open the deep link; checkAccess passes the
     * screen's epicDeepLink here.
     */
    private fun fetchAccessResult(deepLink: String, person: IWPPerson): WPAPIAccessResult {
        return epicWrapper.checkAccess(
            deepLink,
            person
        )
    }


    override fun startPreloginScreen(epicPreloginScreen: EpicPreloginScreen) : ApiResult<Unit> {

        // The when is an exhaustive expression over the enum, so adding a prelogin screen forces a
        // new branch here.
        val intent = when (epicPreloginScreen) {
            EpicPreloginScreen.SignUp -> WPAPIPrelogin.makeSignUpIntent(context)
            EpicPreloginScreen.RecoverUsername -> WPAPIPrelogin.makeRecoverUsernameIntent(context)
            EpicPreloginScreen.RecoverPassword -> WPAPIPrelogin.makeRecoverPasswordIntent(context)
            EpicPreloginScreen.ResetPasswordOnMaxPasswordAttemptsExceeded -> WPAPIPrelogin.makeResetPasswordOnMaxPasswordAttemptsExceededIntent(
                context
            )
        }

        // A null intent from the factory becomes ErrorDetails and nothing is started.
        return intent?.let {
            Timber.i("[startActivityEpic] epicPreloginScreen=$epicPreloginScreen")
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
            ApiResult.Success(Unit)
        } ?:
            ApiResult.Failure.ErrorDetails("intent to launch $epicPreloginScreen was null")


    }

    override fun startAlertScreen(alert : IWPAlert) : ApiResult<Unit>{
        val alertIntent = alertIntentFactory.createAlertIntent(context, alert)
        alertIntent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Timber.i("[startActivityEpic] alert=$alert")
            context.startActivity(it)
            return ApiResult.Success(Unit)
        }
        return ApiResult.Failure.ErrorDetails("intent to launch $alert was null")
    }

    override fun startEpicScreen(epicScreen: EpicScreen) : ApiResult<Unit> {
        // Without a current person no access check can run, so this returns before touching
        // ActivityAccessApi.
        val person = currentPersonProvider.currentPerson?: return ApiResult.Failure.ErrorDetails("unable to launch $epicScreen as current person is null")
        val result = checkAccess(epicScreen, person)

        // Any result other than ACCESS_ALLOWED returns ErrorDetails naming that result, and no
        // intent is built.
        if(result == WPAPIAccessResult.ACCESS_ALLOWED){
            val intent = epicWrapper.makeIntentForActivity(epicScreen.epicDeepLink, context)

            intent?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Timber.i("[startActivityEpic] epicScreen=$epicScreen")
                context.startActivity(it)
                return ApiResult.Success(Unit)
            }?: return ApiResult.Failure.ErrorDetails("intent to launch $epicScreen was null")

        } else {
            return ApiResult.Failure.ErrorDetails("unable to launch $epicScreen due to access result of $result")
        }

    }

    /**
     * Public so callers can query access without launching a screen; startEpicScreen uses it as
     * its gate.
     */
    fun checkAccess(epicScreen: EpicScreen, person: IWPPerson) :WPAPIAccessResult {
        return fetchAccessResult(epicScreen.epicDeepLink, person)
    }

}
