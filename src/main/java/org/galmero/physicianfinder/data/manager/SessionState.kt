package org.galmero.physicianfinder.data.manager

import com.fullstory.FSReason

/** The state of the FullStory recording session that [FullStorySessionManager] keeps. */
sealed class SessionState {
    object Inactive : SessionState()
    object Paused : SessionState()
    data class Active(val url: String) : SessionState()
    data class Disabled(val reason: FSReason) : SessionState()
    data class Error(val reason: FSReason) : SessionState()
}
