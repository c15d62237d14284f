/*
 * Describes a web session event as one event type plus the user, patient and encounter contexts it
 * applies to. The constructor is private, so events come only from the companion factories. Each
 * factory fixes one event type and stores its contexts unchanged.
 */
package com.brivitra.patientengagement.core.mychartweb

import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext

/**
 * All fields are read-only. patientContext and encounterContext may be null, and encounterContext
 * defaults to null, which only the clear-context factory relies on.
 */
class WebSessionEvent private constructor(
    val eventType: SessionEventType,
    val userContext: UserContext,
    val patientContext: PatientContext?,
    val encounterContext: EncounterContext? = null
) {
    /**
     * Every type except SET_UP_LOGOUT has a matching factory in the companion.
     */
    enum class SessionEventType {
        INIT_SESSION, SWITCH_CONTEXT,  CLEANUP_SESSION, LOGOUT_CLEANUP_SESSION, KEEP_ALIVE, SET_UP_LOGOUT, CLEAR_SESSION_CONTEXT,
        SYNCHRONIZE_SESSION_CONTEXT, SYNCHRONIZE_ENCOUNTER_CONTEXT
    }

    companion object {
        /**
         * Nullable patient and encounter arguments are stored as given, so handlers must allow for
         * null in both.
         */
        fun getInitEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.INIT_SESSION, userContext, patientContext, encounterContext)
        }

        fun getSwitchContextEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SWITCH_CONTEXT, userContext, patientContext, encounterContext)
        }

        fun getCleanUpEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.CLEANUP_SESSION, userContext, patientContext, encounterContext)
        }

        fun getLogoutCleanUpEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.LOGOUT_CLEANUP_SESSION, userContext, patientContext, encounterContext)
        }

        fun getKeepAliveEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.KEEP_ALIVE, userContext, patientContext, encounterContext)
        }

        fun getSyncContextEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SYNCHRONIZE_SESSION_CONTEXT, userContext, patientContext, encounterContext)
        }

        fun getSyncEncounterEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SYNCHRONIZE_ENCOUNTER_CONTEXT, userContext, patientContext, encounterContext)
        }

        /**
         * Builds a default UserContext and passes no patient or encounter, so this event carries
         * no caller-supplied context.
         */
        fun getClearContextEvent(): WebSessionEvent {
            return WebSessionEvent(SessionEventType.CLEAR_SESSION_CONTEXT, UserContext(), null)
        }

    }

}
