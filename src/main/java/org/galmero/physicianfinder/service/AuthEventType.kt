package org.galmero.physicianfinder.service

/**
 * Defines the different authentication formats
 */
enum class AuthEventType {
    /**
     * Declaration order sets ordinals; reordering changes ordinal and compareTo results.
     */
    IDP,

    /**
     * Active Directory authentication format
     */
    ActiveDirectory,

    /**
     * Sign-in events that view models observe to load or clear the session
     */
    START,
    SUCCESS,
    DISCONNECT,
    ERROR
}
