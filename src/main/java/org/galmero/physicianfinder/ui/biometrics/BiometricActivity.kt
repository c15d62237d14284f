/*
 * Runs a biometric check as a screen of its own, using the view model's session service to test
 * whether biometrics are enabled, try authentication and launch the prompt. Three collectors are
 * registered in init, before onCreate runs. They share the shouldAuthenticate flag so that the
 * start-up path launches no second prompt while one is showing, and a continue event from the view
 * model launches it again. The biometric state flow decides the outcome: success shows a
 * confirmation and finishes after half a second, and states other than NONE and SHOWING dismiss it
 * and publish true. onStop publishes false.
 */
package org.galmero.physicianfinder.ui.biometrics

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.compose.account.biometric.BiometricScreen
import org.galmero.physicianfinder.service.BiometricState
import org.galmero.physicianfinder.ui.util.collectWhileCreated
import java.lang.ref.WeakReference
import org.galmero.physicianfinder.ui.util.log

class BiometricActivity : AppCompatActivity() {
    private val viewModel by viewModel<BiometricViewModel>()

    /**
     * Starts true. It is cleared when a prompt shows or is about to launch, and reset to true on
     * success, which gates the start-up launch below.
     */
    private var shouldAuthenticate = true

    /**
     * Posts finish() 500 ms later on the main looper, so the confirmation shown on success stays
     * visible for half a second before the screen closes.
     */
    private val finishAction = {
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 500)
    }

    init {
        collectWhileCreated {
            // Each continue event launches the prompt again; collectLatest cancels a launch still
            // suspended when a newer event arrives.
            viewModel.continueEvents.collectLatest {
                runVerification()
            }
        }

        collectWhileCreated {
            // With biometrics disabled there is nothing to verify, so the screen closes without
            // prompting.
            if(!viewModel.sessionService.isBiometricEnabled()) {
                finish()
                return@collectWhileCreated
            }

            val isAuthenticated = viewModel.sessionService.tryBiometricAuth(WeakReference(this@BiometricActivity))
            Unit.also {
                if(isAuthenticated) {
                    // Skips the launch when the SHOWING state has already cleared the flag, so a
                    // prompt already on screen is not opened twice.
                    if(shouldAuthenticate) {
                        shouldAuthenticate = false
                        runVerification()
                    }
                } else {
                    finish()
                }
            }
        }

        collectWhileCreated {
            viewModel.sessionService.biometricState
                .collectLatest { state ->
                    log("[BiometricState] collected: $state")
                    when(state) {
                        BiometricState.NONE -> {}
                        BiometricState.SHOWING -> {
                            shouldAuthenticate = false
                        }
                        BiometricState.SUCCESS -> {
                            shouldAuthenticate = true
                            viewModel.showConfirm()
                            finishAction()
                        }
                        else -> {
                            viewModel.dismissConfirm()
                            viewModel.publishBiometricsResult(true)
                        }
                    }
                }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BiometricScreen( state = viewModel.toState())
            }
        })

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        registerBackCallback()
    }

    override fun onStop() {
        super.onStop()
        // Publishes false each time the screen stops, which includes stops that follow a finish.
        viewModel.publishBiometricsResult(false)
    }

    private suspend fun runVerification() {
        viewModel.sessionService.launchBiometricPrompt(WeakReference(this@BiometricActivity))
    }

    private fun registerBackCallback(){
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed(){
                    // Send the task to the background instead of finishing this screen
                    moveTaskToBack(true)
                }
            }
        )
    }
}
