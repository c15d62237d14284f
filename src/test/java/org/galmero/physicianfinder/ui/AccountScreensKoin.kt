package org.galmero.physicianfinder.ui

import android.app.Application
import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.manager.FullStorySessionManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.di.BuildConfigDefinition
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Koin for the account screens' view models: the app's own definitions of what BaseViewModel
 * resolves when it is built, and a signed-out user in place of the sign-in service.
 */
object AccountScreensKoin {
    /** A user who is not signed in: no token, nothing loading, no events. */
    private object SignedOut : AuthAccountService {
        override suspend fun checkAuthStatus() = Unit
        override suspend fun createAuthIntent(): Intent? = null
        override suspend fun handleSignInIntent(intent: Intent) = Unit
        override suspend fun handleAuthRedirect(intent: Intent) = Unit
        override suspend fun getAuthStateAccessToken(manuallyRefresh: Boolean): String? = null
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

    fun start(app: Application) {
        stopKoin()
        startKoin {
            androidContext(app)
            modules(DataModule.module, module)
        }
    }
}
