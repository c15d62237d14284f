package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.StateFlow

/** Interface for managing FullStory session tracking. */
interface FullStorySessionOps {

  /** Begins tracking a new FullStory session. */
  fun startSession()

  /** Marks an active FullStory session as paused. */
  fun pauseSession()

  /** Toggles between starting and stopping the FullStory session. */
  fun toggleSession()

  /** Emits `true` when a FullStory session is active, `false` otherwise. */
  fun observeSessionActive(): StateFlow<Boolean>

  /** Emits the current FullStory session URL if available, otherwise `null`. */
  fun observeSessionUrl(): StateFlow<String?>

  /** Emits the most recent FullStory error message, if any. */
  fun observeLastError(): StateFlow<String>

  /** Registers the status listener with the FullStory SDK. */
  fun registerListener()

  /** Removes the status listener from the FullStory SDK. */
  fun unregisterListener()
}
