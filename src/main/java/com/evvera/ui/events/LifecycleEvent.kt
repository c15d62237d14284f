/*
 * Closed set of singleton events, one per lifecycle stage from creation to destruction, so a when
 * over them can be exhaustive.
 */
package com.evvera.ui.events

sealed interface LifecycleEvent {
    data object OnLifecycleCreated : LifecycleEvent
    data object OnLifecycleStarted : LifecycleEvent
    data object OnLifecycleResumed : LifecycleEvent
    data object OnLifecyclePaused : LifecycleEvent
    data object OnLifecycleStopped : LifecycleEvent
    data object OnLifecycleDestroy : LifecycleEvent
}
