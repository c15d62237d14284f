package org.galmero.physicianfinder.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.evvera.util.AppContextHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import org.galmero.networking.api.RealAgeApi
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareGender
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.manager.FullStorySessionManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.repository.ShareCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.RealAgeApiFactory
import org.galmero.physicianfinder.di.BuildConfigDefinition
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * Koin for the account screens' view models: the app's own definitions of what BaseViewModel
 * resolves when it is built, and a signed-out user in place of the sign-in service.
 */
object AccountScreensKoin {
    /** The access token the sign-in service gives: none (signed out) unless a test sets one; reset after each test. */
    var accessToken: String? = null

    /** The signed-in state the test sets in [accessToken]: nothing loading, no events. */
    object SignedOut : AuthAccountService {
        override suspend fun checkAuthStatus() = Unit
        override suspend fun createAuthIntent(): Intent? = null
        override suspend fun handleSignInIntent(intent: Intent) = Unit
        override suspend fun handleAuthRedirect(intent: Intent) = Unit
        override suspend fun getAuthStateAccessToken(manuallyRefresh: Boolean): String? = accessToken
        override fun getAccessToken() = ""
        override suspend fun linkConnectedAccount(
            myChartUsername: String,
            onSuccessCallback: suspend () -> Unit,
            onFailedCallback: suspend () -> Unit,
        ) = onFailedCallback()
        override suspend fun unlinkConnectedAccount(
            updatedUser: UserUI,
            onSuccessCallback: () -> Unit,
            onFailedCallback: () -> Unit,
        ) = onFailedCallback()
        override suspend fun logoutUserAccount(callback: (suspend () -> Unit)?) = Unit
        override suspend fun clearAuthState() = Unit
        override fun observeConnectedAccounts(): SharedFlow<ConnectedAccountType> = MutableSharedFlow()
        override fun observeLoading(): SharedFlow<Boolean> = MutableSharedFlow()
        override fun observeDialogs(): SharedFlow<DialogEvent> = MutableSharedFlow()
    }

    /** What BaseViewModel resolves when it is built. */
    val module = module {
        single<BuildConfigProvider>(definition = BuildConfigDefinition)
        single<FullStorySessionOps> { FullStorySessionManager() }
        single<AuthAccountService> { SignedOut }
    }

    /** ShareCare's RealAge service on the stand-in data layer. */
    val shareCareModule = module {
        single<RealAgeApi>(definition = RealAgeApiFactory)
        single<ShareCareService> { ShareCareRepositoryImpl() }
    }

    /**
     * A new ShareCare user (partner id [prefix]-<time>) who has answered the RealAge test in the
     * browser: no smoking, daily exercise, enough sleep. Returns the partner id.
     */
    fun userWithFinishedRealAgeTest(prefix: String): String {
        val partnerId = "$prefix-${System.nanoTime()}"
        val created = runBlocking {
            GlobalContext.get().get<ShareCareService>().createUser(
                ShareCareCreateUserRequest("Jane", "Doe", "1990-04-02", "30301", ShareCareGender.FEMALE, partnerId)
            )
        }
        assertTrue(created is ApiResult.Success)
        val port = System.getProperty(EnvironmentRepository.PORT_PROPERTY)
        val form = (URL("http://localhost:$port/sharecare/rat").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.write("accountReference=$partnerId&smoker=no&exercise=5%2B&sleep=7-9".toByteArray())
        }
        assertEquals(200, form.responseCode)
        return partnerId
    }

    fun start(app: Application) {
        StandInDataLayer.startKoin(app, listOf(DataModule.module, module))
    }

    /**
     * The rule the account screens' tests run under, around their [compose] rule: ComponentActivity
     * registered (Robolectric's package manager lacks it), then Koin. With no [dataLayerModules],
     * Koin holds the data module and [module] and stops after the test; with them, the stand-in
     * data layer's Koin (kept across tests) gets [module] and those modules.
     */
    fun rule(compose: TestRule, vararg dataLayerModules: Module): RuleChain =
        RuleChain.outerRule(object : ExternalResource() {
            override fun before() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                if (dataLayerModules.isEmpty()) {
                    start(app)
                } else {
                    AppContextHolder.setAppContext(app)
                    StandInDataLayer.koin(app)
                    loadKoinModules(listOf(module) + dataLayerModules)
                }
            }

            override fun after() {
                accessToken = null
                if (dataLayerModules.isEmpty()) stopKoin()
            }
        }).around(compose)
}
