/*
 * Koin Definition lambda that creates a new SessionTimeoutObserver every time it runs.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.util.lifecycle.SessionTimeoutObserver

val SessionTimeoutObserverDefinition: Definition<SessionTimeoutObserver> =
    { SessionTimeoutObserver() }
