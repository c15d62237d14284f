/*
 * Tracks the FullStory session in one MutableStateFlow, which is fed by the SDK ready listener set
 * in init and by a status listener that callers attach with registerListener and detach with
 * unregisterListener. SDK events become Active (only for a non-empty URL), Inactive, Disabled or
 * Error, and errors also store a message in lastError. startSession only asks the SDK to restart,
 * so the state turns Active only when the SDK later reports a session. observeSessionActive and
 * observeSessionUrl wrap the state in small Flow adapters and turn them into eager StateFlows.
 */
package org.galmero.physicianfinder.data.manager

import com.fullstory.DefaultFSStatusListener
import com.fullstory.FS
import com.fullstory.FSReason
import com.fullstory.FSSessionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import timber.log.Timber

/**
 * Only Active maps to true, so Paused, Disabled, Error and Inactive all emit false.
 */
private class SessionActiveFlow(private val upstream: Flow<SessionState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect { state -> collector.emit(state is SessionState.Active) }
  }
}

private class SessionUrlFlow(private val upstream: Flow<SessionState>) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect { state ->
      val url = (state as? SessionState.Active)?.url
      collector.emit(url)
    }
  }
}

class FullStorySessionManager : KoinComponent, FullStorySessionOps {
  private val buildConfig: BuildConfigProvider by inject()
  private val dispatcherProvider: AppCoroutineScope by inject()

  /**
   * Starts Inactive until the SDK reports a session or a toggle changes it.
   */
  private val state = MutableStateFlow<SessionState>(SessionState.Inactive)

  private val stateFlow: StateFlow<SessionState> = state

  /**
   * An empty string means no error has been recorded, and nothing here clears it once set.
   */
  private val lastError = MutableStateFlow("")

  private fun onSessionReady(data: FSSessionData) {
    // A null or empty URL is treated as no session; for example, "" gives Inactive.
    val newState =
      data.currentSessionURL?.takeIf { it.isNotEmpty() }?.let { sessionUrl ->
        SessionState.Active(sessionUrl)
      } ?: SessionState.Inactive
    // The update ignores the previous value, so whichever SDK event arrives last decides the
    // state.
    state.update { newState }
  }

  /**
   * A single instance is kept so that unregisterListener removes the same object that
   * registerListener added.
   */
  private val statusListener =
    object : DefaultFSStatusListener() {
      override fun onFSDisabled(reason: FSReason) {
        logDebug("FSStatusListener.onFSDisabled() | Reason: (${reason.code}): ${reason.message}")
        state.update { SessionState.Disabled(reason) }
      }

      override fun onFSError(error: FSReason) {
        val message = "FSStatusListener.onFSError() | Reason: (${error.code}): ${error.message}"
        lastError.update { message }
        logDebug(message)
        state.update { SessionState.Error(error) }
      }

      override fun onSession(sessionData: FSSessionData) {
        val sessionUrl = sessionData.currentSessionURL
        logDebug("FSStatusListener.onSession() | Session URL: $sessionUrl")
        state.update {
          sessionUrl?.takeIf { it.isNotEmpty() }?.let { url -> SessionState.Active(url) }
            ?: SessionState.Inactive
        }
      }

      override fun onSessionDisabled(reason: FSReason) {
        logDebug(
          "FSStatusListener.onSessionDisabled() | Disabled: (${reason.code}): ${reason.message}"
        )
        state.update { SessionState.Disabled(reason) }
      }
    }

  init {
    // This runs at construction, so ready events update the state even before registerListener is
    // called.
    FS.setReadyListener { data -> onSessionReady(data) }
  }

  private fun logDebug(logMessage: String) {
    // Debug output appears only in non-release builds.
    if (!buildConfig.isRelease()) Timber.tag("FullStorySessionManager").d(logMessage)
  }

  override fun startSession() {
    logDebug("FS.startSession()")
    FS.restart()
  }

  private fun stopSession() {
    FS.shutdown()
    logDebug("FS.stopSession()")
    // The state is set to Inactive directly after shutdown instead of waiting for a listener
    // callback.
    state.update { SessionState.Inactive }
  }

  override fun pauseSession() {
    // Only an Active session can become Paused. Because Paused is not Active, a later
    // toggleSession calls startSession.
    if (state.value is SessionState.Active) {
      state.update { SessionState.Paused }
    }
  }

  override fun toggleSession() {
    if (state.value is SessionState.Active) stopSession() else startSession()
  }

  /**
   * Each call builds a new StateFlow that collects eagerly in the app scope. It shows false until
   * the first state arrives.
   */
  override fun observeSessionActive(): StateFlow<Boolean> =
    SessionActiveFlow(stateFlow)
      .stateIn(
        scope = dispatcherProvider,
        started = SharingStarted.Eagerly,
        initialValue = false,
      )

  override fun observeSessionUrl(): StateFlow<String?> =
    SessionUrlFlow(stateFlow)
      .stateIn(
        scope = dispatcherProvider,
        started = SharingStarted.Eagerly,
        initialValue = null,
      )

  override fun observeLastError(): StateFlow<String> = lastError

  override fun registerListener() {
    logDebug("FS.registerStatusListener()")
    // The same listener object is passed to both register and unregister calls.
    FS.registerStatusListener(statusListener)
  }

  override fun unregisterListener() {
    logDebug("FS.unregisterStatusListener()")
    FS.unregisterStatusListener(statusListener)
  }
}
